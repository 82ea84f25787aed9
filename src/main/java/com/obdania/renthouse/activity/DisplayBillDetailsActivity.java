/*
 * Shows one bill read-only: its room and tenant, total, payment state and channel, each cost,
 * meter readings, dates and bill number. It can also revoke a bill that is still in state 1.
 * initPresenter reads the mode and BillBean extras, creates the presenter and calls init(). The
 * view callback initView styles the pay-time row and, given a positive bill id, asks the presenter
 * for the full bill. The presenter answers through setResult, which replaces mBillBean and fills
 * every view through setViewValue. Revoking needs a confirmation dialog, calls
 * presenter.deleteBill, and deleteBillResult closes the screen on code 100.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.LabeText;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IDisplayBillDetailsView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.DisplayBillDetailsPresenter;
import com.obdania.renthouse.utils.AppRentUtils;

public class DisplayBillDetailsActivity extends ToolbarBaseActivity<DisplayBillDetailsPresenter> implements IDisplayBillDetailsView {
    private static final String BillDetailsType_key = "BillDetailsType_key";
    private int mode = 1;
    private static final String BillBean_Key = "BillBean_Key";
    private BillBean mBillBean;
    /**
     * Tenant taken from the loaded contract; it stays null until details arrive, so the phone
     * button does nothing before then.
     */
    private ContractUser bUser;
    @BindView(R.id.building_room_num)
    TextView buildingRoomNum;
    @BindView(R.id.name_room)
    TextView nameRoom;
    @BindView(R.id.call_phone_iv)
    ImageView callPhoneIv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.is_have_rent_iv)
    ImageView isHaveRentIv;
    @BindView(R.id.pay_mode_iv)
    ImageView payModeIv;
    @BindView(R.id.pay_mode_tv)
    TextView payModeTv;
    @BindView(R.id.transfertime)
    LabeText transfertime;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.begin_date)
    TextView beginDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.rent_icon_tv)
    TextView rentIconTv;
    @BindView(R.id.rent_edit)
    TextView rentEdit;
    @BindView(R.id.rent_line_layout)
    LinearLayout rentLineLayout;
    @BindView(R.id.electric_icon_tv)
    TextView electricIconTv;
    @BindView(R.id.electric_icon_edit)
    TextView electricIconEdit;
    @BindView(R.id.electric_last_readings)
    TextView electricLastReadings;
    @BindView(R.id.water_icon_tv)
    TextView waterIconTv;
    @BindView(R.id.water_icon_edit)
    TextView waterIconEdit;
    @BindView(R.id.water_last_readings)
    TextView waterLastReadings;
    @BindView(R.id.wifi_icon_tv)
    TextView wifiIconTv;
    @BindView(R.id.wifi_icon_tv_edit)
    TextView wifiIconTvEdit;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.property_icon_tv)
    TextView propertyIconTv;
    @BindView(R.id.property_icon_edit)
    TextView propertyIconEdit;
    @BindView(R.id.costDescription)
    TextView costDescription;
    @BindView(R.id.water_readings_tv)
    TextView waterReadingsTv;
    @BindView(R.id.electric_readings_tv)
    TextView electricReadingsTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.display_bill_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.order_number_create_time)
    TextView orderNumberCreateTime;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvhint)
    TextView tvhint;

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Started without a result request, so the caller learns nothing back about a revoke.
     */
    public static void toDisplayBillDetailsActivity(Context context, int mode, BillBean billBean) {
        Intent intent = new Intent(context, DisplayBillDetailsActivity.class);
        intent.putExtra(BillDetailsType_key, mode);
        intent.putExtra(BillBean_Key, billBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.display_bill_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            mode = getIntent().getIntExtra(BillDetailsType_key, 1);
            mBillBean = (BillBean) getIntent().getSerializableExtra(BillBean_Key);
        } else {
            toastShow("程序异常，请重启应用后重试");
            finish();
        }
        rightLable.setText("撤销账单");
        // Hidden until a loaded bill turns out to be in state 1 (see setViewValue).
        rightLable.setVisibility(View.GONE);
        initToolBarAsHome("账单详情", toolbar, toolbarTitle);
        // The presenter has to exist before the revoke listener below can call it and before
        // init() runs.
        presenter = new DisplayBillDetailsPresenter(mActivity, this);
        presenter.init();
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bill without a positive id ignores the tap; the dialog's cancel button just
                // closes it.
                if (mBillBean.getBillId() > 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(DisplayBillDetailsActivity.this);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("确定撤销该账单？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The outcome comes back asynchronously through
                                    // deleteBillResult.
                                    presenter.deleteBill(mBillBean.getBillId());
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Only the pay-time row is styled here; its content is filled later if the bill has a
        // transfer time.
        transfertime.getTvLable().setTextSize(14);
        transfertime.getTvLable().setText("支付时间：");
        transfertime.getTvContext().setTextSize(14);
        setIntentValue();
    }

    protected void setIntentValue() {
        // Without a bean or with an id of 0 or less, no request is sent and the views keep their
        // layout defaults.
        if (mBillBean != null && mBillBean.getBillId() > 0) {
            presenter.getBillDetail(mBillBean.getBillId());
        }
    }

    private void setDisplayByMode(BillBean stateBillBean) {
    }

    @OnClick(R.id.call_phone_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone_iv:
                // Dials only when the tenant has a non-empty mobile number.
                if (bUser != null && !TextUtils.isEmpty(bUser.getMobile())) {
                    AppRentUtils.callPhone(mActivity, bUser.getMobile());
                }
                break;
        }
    }

    /**
     * An overload with its own signature, called by the presenter: code 100 with a bill means
     * success, and the server copy then replaces mBillBean so a later revoke uses its id. Any
     * other case only shows msg.
     */
    @Override
    public void setResult(BillBean billBean, int code, String msg) {
        if (billBean != null && code == 100) {
            this.mBillBean = billBean;
            setViewValue(billBean);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void deleteBillResult(int code, String msg) {
        // On code 100 the screen closes after showing any message; on failure it stays open and
        // shows the message only if there is one.
        if (code == 100) {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }

    @Override
    public void show() {
        // The presenter brackets the revoke request with show() and dimess(); the text means
        // "revoking".
        showProgressDialog("撤销中···");
    }

    @Override
    public void dimess() {
        dismissProgressDialog();
    }

    protected void setViewValue(BillBean billBean) {
        if (billBean != null) {
            ContractBean contractBean = billBean.getContract();
            if (contractBean != null) {
                // With a contract present, the house, its unit and the tenant are all assumed
                // non-null. The label joins unit name, room name and "房": unit "3" and room "201"
                // give "3201房".
                bUser = contractBean.getbUser();
                RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                Units units = roomHouseBaen.getUnit();
                String buildingnum = units.getName() + roomHouseBaen.getName() + "房";
                buildingRoomNum.setText(buildingnum);
                nameRoom.setText(bUser.getFullname());
            }

            payMoneyTv.setText("¥" + billBean.getCostTotal());
            // Only state 1 offers the revoke action.
            if (billBean.getState() == 1) {
                rightLable.setVisibility(View.VISIBLE);
            } else {
                rightLable.setVisibility(View.GONE);
            }
            if (billBean.getTransferTime() > 0) {
                // The value is multiplied by 1000 before formatting, the same scaling used for the
                // creation time below.
                transfertime.getTvContext().setText(RentDateUtils.formatDataTime(billBean.getTransferTime() * 1000));
            }
            // State 4 gets the green paid icon, coloured channel icons and a visible pay-time row.
            // Every other state gets grey icons and hides the pay-time row.
            if (billBean.getState() == 4) {
                isHaveRentIv.setVisibility(View.VISIBLE);
                payModeIv.setVisibility(View.VISIBLE);
                isHaveRentIv.setImageResource(R.drawable.have_the_rent_green);
                payModeTv.setTextColor(getResources().getColor(R.color.color_6fba2c));
                // Channel 1 picks the transfer icon and label; any other channel value shows cash.
                payModeIv.setImageResource(billBean.getTransferChannel() == 1 ? R.drawable.transfer_icon : R.drawable.ready_money_icon);
                transfertime.setVisibility(View.VISIBLE);
            } else {
                isHaveRentIv.setVisibility(View.VISIBLE);
                payModeIv.setVisibility(View.VISIBLE);
                isHaveRentIv.setImageResource(R.drawable.send_been);
                payModeTv.setTextColor(getResources().getColor(R.color.color_909090));
                payModeIv.setImageResource(billBean.getTransferChannel() == 1 ? R.drawable.transfer_icon_normal : R.drawable.ready_money_icon_normal);
                transfertime.setVisibility(View.GONE);
            }
            payModeTv.setText(billBean.getTransferChannel() == 1 ? "转账收租" : "现金收租");

            if (!TextUtils.isEmpty(billBean.getStartDate())) {
                beginDate.setText(billBean.getStartDate());
            }
            if (!TextUtils.isEmpty(billBean.getEndDate())) {
                endDate.setText(billBean.getEndDate());
            }
            // Each amount and reading follows the same rule: a positive value is formatted with
            // the inherited decimalFormat, and zero or less shows "0.00".
            if (billBean.getCostRent() > 0) {
                rentEdit.setText(decimalFormat.format(billBean.getCostRent()));
            } else {
                rentEdit.setText("0.00");
            }
            if (billBean.getCostWater() > 0) {
                waterIconEdit.setText(decimalFormat.format(billBean.getCostWater()));
            } else {
                waterIconEdit.setText("0.00");
            }

            if (billBean.getCostElectric() > 0) {
                electricIconEdit.setText(decimalFormat.format(billBean.getCostElectric()));
            } else {
                electricIconEdit.setText("0.00");
            }

            if (billBean.getCostInternet() > 0) {
                wifiIconTvEdit.setText(decimalFormat.format(billBean.getCostInternet()));
            } else {
                wifiIconTvEdit.setText("0.00");
            }

            if (billBean.getCostPm() > 0) {
                propertyIconEdit.setText(decimalFormat.format(billBean.getCostPm()));
            } else {
                propertyIconEdit.setText("0.00");
            }

            if (billBean.getRecordWater() > 0) {
                waterReadingsTv.setText(decimalFormat.format(billBean.getRecordWater()));
            } else {
                waterReadingsTv.setText("0.00");
            }

            if (billBean.getRecordElectric() > 0) {
                electricReadingsTv.setText(decimalFormat.format(billBean.getRecordElectric()));
            } else {
                electricReadingsTv.setText("0.00");
            }

            if (billBean.getCostTv() > 0) {
                tvTv.setText(decimalFormat.format(billBean.getCostTv()));
            } else {
                tvTv.setText("0.00");
            }
            // Text fields without a value show "无" in place of an empty line.
            if (!TextUtils.isEmpty(billBean.getCostDescription())) {
                costDescription.setText(billBean.getCostDescription());
            } else {
                costDescription.setText("无");
            }
            if (billBean.getRecordElectricPrev() > 0) {
                electricLastReadings.setText("" + decimalFormat.format(billBean.getRecordElectricPrev()));
            } else {
                electricLastReadings.setText("0.00");
            }
            if (billBean.getRecordWaterPrev() > 0) {
                waterLastReadings.setText("" + decimalFormat.format(billBean.getRecordWaterPrev()));
            } else {
                waterLastReadings.setText("0.00");
            }

            if (!TextUtils.isEmpty(billBean.getRecordDate())) {
                dateTv.setText(billBean.getRecordDate());
            } else {
                dateTv.setText("无");
            }

            if (!TextUtils.isEmpty(billBean.getBillNumber())) {
                orderNumberTv.setText(billBean.getBillNumber());
            } else {
                orderNumberTv.setText("无");
            }
            if (!TextUtils.isEmpty(billBean.getCreateTime())) {
                // createTime has to hold a numeric string; anything else throws
                // NumberFormatException here, and the value is scaled by 1000 before formatting.
                long time = Long.parseLong(billBean.getCreateTime());
                orderNumberCreateTime.setText(RentDateUtils.formatDataTime(time * 1000));
            } else {
                orderNumberCreateTime.setText("无");
            }

        }
    }
}
