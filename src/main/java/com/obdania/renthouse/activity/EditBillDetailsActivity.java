/*
 * Creates or edits one rental bill for a contract. The launch extras pick the mode: with no bill
 * id, onResume asks the presenter for contract defaults and getBillingRefer fills the form through
 * createBillBeanSetView; with a bill id, getBillDetail leads to setResult and editBillBeanSetView.
 * Every amount edit runs countMoney to refresh the total, and choosing an end date prorates the
 * rent through sum and sunCostRent. Sending copies the form into the shared billBean, asks for
 * confirmation and passes that bean to presenter.createBill, whose outcome arrives in
 * setSaveBillResult.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IEditBillDetailsView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.BillDefaultParamBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.EditBillDetailsPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.CommonDialog;
import com.obdania.renthouse.widget.WaterOrElectricView;
import com.socks.library.KLog;

import java.util.Date;

/**
 * 功能描述：编辑账单信息
 */
public class EditBillDetailsActivity extends ToolbarBaseActivity<EditBillDetailsPresenter> implements IEditBillDetailsView {

    /**
     * Intent extra keys written by both launch helpers and read back in initPresenter.
     */
    public static final String contractIdKey = "contractIdKey";
    public static String BillBeanID_key = "BillBeanID_key";
    public static String RenewKey = "RenewKey";
    @BindView(R.id.edit_bill_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.name_room)
    TextView nameRoom;
    @BindView(R.id.call_phone_iv)
    ImageView callPhoneIv;
    @BindView(R.id.bootom_linearlayout)
    LinearLayout bootomLinearlayout;
    @BindView(R.id.send_to_are_btn)
    Button sendToAreBtn;
    @BindView(R.id.begin_date)
    TextView beginDate;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.building_room_num)
    TextView buildingRoomNum;
    @BindView(R.id.rent_icon_tv)
    TextView rentIconTv;
    @BindView(R.id.rent_edit)
    EditText rentEdit;
    @BindView(R.id.wifi_icon_tv)
    TextView wifiIconTv;
    @BindView(R.id.wifi_icon_tv_edit)
    EditText wifiIconTvEdit;
    @BindView(R.id.property_icon_tv)
    TextView propertyIconTv;
    @BindView(R.id.property_icon_edit)
    EditText propertyIconEdit;
    @BindView(R.id.tvhint)
    TextView tvhint;
    @BindView(R.id.tv_edit)
    EditText tvEdit;
    @BindView(R.id.count_money_tv)
    TextView countMoneyTv;
    @BindView(R.id.water_last_readings)
    TextView waterLastReadings;
    @BindView(R.id.water_readings_edit)
    EditText waterReadingsEdit;
    @BindView(R.id.electric_last_readings)
    TextView electricLastReadings;
    @BindView(R.id.electric_readings_edit)
    EditText electricReadingsEdit;
    @BindView(R.id.costDescription)
    EditText costDescription;
    @BindView(R.id.water_icon_tv)
    TextView waterIconTv;
    @BindView(R.id.electric_icon_tv)
    TextView electricIconTv;
    @BindView(R.id.water_view)
    WaterOrElectricView waterView;
    @BindView(R.id.electric_view)
    WaterOrElectricView electricView;
    @BindView(R.id.right_lable)
    TextView rightLable;
    /**
     * Bill being built or edited: created empty in create mode, replaced by the fetched bill in
     * setResult, then filled by checkValue before it is sent.
     */
    private BillBean billBean;
    /**
     * Stays 0 when no bill id extra is given, which selects create mode in onResume and sum.
     */
    private int billId = 0;
    private int contractId;
    /**
     * When true, the create form uses the contract's dateLimit directly as the end date instead of
     * capping it at the start month's last day.
     */
    public boolean isRenew = false;
    private TimePickerView beginDateTimePV;
    /**
     * Picker behind the end date field; its listener checks the choice against
     * mBillDefaultParamBean before prorating rent.
     */
    private TimePickerView endDateTimePV;
    /**
     * Picker for the reading date shown in dateTv.
     */
    private TimePickerView DateTimePV;
    /**
     * Contract defaults from getBillingRefer; only assigned in create mode.
     */
    private BillDefaultParamBean mBillDefaultParamBean;
    /**
     * Tenant mobile number used by the call button; an empty or null value makes the button do
     * nothing.
     */
    private String bUserPhone;

    /**
     * The context is cast to Activity, so it must be one. This overload puts no RenewKey extra, so
     * the screen reads isRenew as false. When isFinish is true the caller is finished right after
     * starting this screen.
     */
    public static void toEditBillDetailsActivity(Context context, int contractId, int billId, boolean isFinish) {
        Intent intent = new Intent(context, EditBillDetailsActivity.class);
        intent.putExtra(contractIdKey, contractId);
        intent.putExtra(BillBeanID_key, billId);
        ((Activity) context).startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Same as the overload above, but also passes isRenew.
     */
    public static void toEditBillDetailsActivity(Context context, int contractId, int billId,boolean isRenew, boolean isFinish) {
        Intent intent = new Intent(context, EditBillDetailsActivity.class);
        intent.putExtra(contractIdKey, contractId);
        intent.putExtra(BillBeanID_key, billId);
        intent.putExtra(RenewKey, isRenew);
        ((Activity) context).startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_bill_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // Extras default to 0 and false, so a launch without them lands in create mode with
        // contractId 0.
        if (getIntent() != null) {
            contractId = getIntent().getIntExtra(contractIdKey, 0);
            KLog.d("dlh", "contractId--->" + contractId);
            billId = getIntent().getIntExtra(BillBeanID_key, 0);
            isRenew = getIntent().getBooleanExtra(RenewKey,false);
        }
        // A positive billId means an existing bill is being edited, which picks the title.
        if (billId > 0) {
            initToolBarAsHome("编辑账单", toolbar, toolbarTitle);
        } else {
            initToolBarAsHome("创建账单", toolbar, toolbarTitle);
        }
        // Create mode never receives a bean from the server, so an empty one is needed for
        // checkValue to fill.
        if (billBean == null){
            billBean = new BillBean();
        }

        presenter = new EditBillDetailsPresenter(mActivity, this);
        presenter.init();
        // The right toolbar label is the send action; its listener routes to setSendToAreBtn.
        rightLable.setText(R.string.send_to_are);
        rightLable.setVisibility(View.VISIBLE);
        //右键点击事件
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSendToAreBtn();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dialer, so the data is requested
        // again and a successful response rewrites the form fields. A zero contractId together
        // with a zero billId falls to getBillDetail(0).
        if (contractId > 0 && billId <= 0) {
            presenter.getBillingRefer(contractId);
        } else {
            presenter.getBillDetail(billId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The toolbar home arrow asks for confirmation instead of closing directly.
        switch (item.getItemId()) {
            case android.R.id.home://标题栏返回
                MyBack();
                KLog.d("dlh","onOptionsItemSelected");
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {//activity里的返回按钮监听事件
        boolean result = true;
        // The back key is consumed by returning true and replaced by the confirmation dialog;
        // other keys get the default handling.
        if (keycode == KeyEvent.KEYCODE_BACK) {//点返回键或能触发的事件
            KLog.d("dlh","按下了back键   onKeyDown()");
            MyBack();
        } else {
            result = super.onKeyDown(keycode, event);
        }
        return result;
    }

    /**
     * Only the positive button leaves the screen; cancel just dismisses the dialog and keeps the
     * edits.
     */
    private void MyBack() {//退出编辑
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(mActivity);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("你确定放弃编辑吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The qualified super call goes to the parent class's back handling, which
                        // closes the screen.
                        EditBillDetailsActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("取消", null)//添加取消
                .show();//显示对话框
    }

    @Override
    public void initView() {
        // Pickers are only built here; show() is called later from onClick.
        beginDateTimePV = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        endDateTimePV = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Now is only the initial wheel position; createBillBeanSetView and editBillBeanSetView
        // move it to the bill's end date.
        endDateTimePV.setTime(new Date());
        endDateTimePV.setCyclic(false);
        endDateTimePV.setTitle("");
        endDateTimePV.setCancelable(true);
        endDateTimePV.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // date_de is the latest end date allowed, derived from the contract start through
                // RentDateUtils. A choice is kept only if it compares at or before date_de and
                // compareDate against the start gives exactly 1; otherwise a toast names the bound
                // and the field keeps its old value.
                String date_de = RentDateUtils.timeAddSubtract(RentDateUtils.getDateBeforeMonth(mBillDefaultParamBean.getDateStart(),1),-1);
                if (RentDateUtils.compareDate(RentDateUtils.getTime(date),date_de, "yyyy-MM-dd") <= 0){
                    if(RentDateUtils.compareDate(RentDateUtils.getTime(date),mBillDefaultParamBean.getDateStart(), "yyyy-MM-dd") == 1){
                        endDate.setText(RentDateUtils.getTime(date));
                        // An accepted end date triggers rent proration, which rewrites rentEdit
                        // and, through its watcher, the total.
                        sum();
                    }else {
                        toastShow("结束时间必须大于"+mBillDefaultParamBean.getDateStart());
                    }
                }else {
                    toastShow("结束时间不允许超过" + date_de);
                }
            }
        });
        DateTimePV = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Links the reading date picker to dateTv through the shared helper.
        AppRentUtils.initTimePickerView(DateTimePV, "", dateTv);
        // Rent, TV, internet and property edits recompute the total on every change; the water
        // and electric subtotals get their own watchers below.
        rentEdit.addTextChangedListener(textWatcher);
        tvEdit.addTextChangedListener(textWatcher);
        wifiIconTvEdit.addTextChangedListener(textWatcher);
        propertyIconEdit.addTextChangedListener(textWatcher);
        // The water view shows the shared header and drops its spacers; the electric view below
        // hides the header and is relabelled for electricity.
        waterView.getTopTitleLayout().setVisibility(View.VISIBLE);
        waterView.getTopSpaceV().setVisibility(View.GONE);
        waterView.getBottomSpaceV().setVisibility(View.GONE);
        //两个小计改变
        waterView.getCountPriceEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                waterView.onTextChangedCountPriceEt();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                countMoney();
            }
        });
        electricView.getTopTitleLayout().setVisibility(View.GONE);
        electricView.getReadingTv().setText(R.string.meter_reading);
        electricView.getUnitPriceTv().setText(R.string.electric_unit_price);
        electricView.getCountPriceTv().setText(R.string.electric_count_price);
        electricView.getCountPriceTv().setCompoundDrawables(getBaseDrawable(R.drawable.electric_icon), null, null, null);
        // Same pairing for the electric subtotal.
        electricView.getCountPriceEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                electricView.onTextChangedCountPriceEt();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                countMoney();
            }
        });
    }

    /**
     * 创建账单
     */
    private void createBillBeanSetView() {
        // Create mode lets the user pick the end date; edit mode disables it.
        endDate.setEnabled(true);
        // Without defaults only the total is recalculated, at the end.
        if(mBillDefaultParamBean != null) {
            ContractUser contractUser;
            contractUser = mBillDefaultParamBean.getbUser();
            RoomHouseBaen rh = mBillDefaultParamBean.getHouse();
            Units uts = rh.getUnit();
            beginDate.setText(mBillDefaultParamBean.getDateStart());
            dateTv.setText(RentDateUtils.getTime(new Date()));
            // The room label joins the unit name, the room name and a suffix.
            buildingRoomNum.setText(uts.getName() + rh.getName() + "房");
            nameRoom.setText(contractUser.getFullname());
            bUserPhone = contractUser.getMobile();
            // Renewals take dateLimit as the end date. Otherwise, when compareDate ranks dateLimit
            // as 1 against the start month's last day, that last day is used, else dateLimit
            // itself. An empty dateLimit leaves the end date blank, which also skips proration
            // below.
            if (isRenew) {
                endDate.setText(mBillDefaultParamBean.getDateLimit());
                endDateTimePV.setTime(RentDateUtils.getStringToDate(mBillDefaultParamBean.getDateLimit()));//给结束时间一个默认时间
            } else {
                if (!TextUtils.isEmpty(mBillDefaultParamBean.getDateLimit())) {
                    if (RentDateUtils.compareDate(mBillDefaultParamBean.getDateLimit(),
                            RentDateUtils.getMonthLastDayDate(mBillDefaultParamBean.getDateStart()),
                            "yyyy-MM-dd") == 1) {
                        endDate.setText(RentDateUtils.getMonthLastDayDate(mBillDefaultParamBean.getDateStart()));
                        endDateTimePV.setTime(RentDateUtils.getStringToDate(RentDateUtils.getMonthLastDayDate(mBillDefaultParamBean.getDateStart())));//给结束时间一个默认时间
                    } else {
                        endDate.setText(mBillDefaultParamBean.getDateLimit());
                        endDateTimePV.setTime(RentDateUtils.getStringToDate(mBillDefaultParamBean.getDateLimit()));
                    }
                }
            }
            // A positive previous water reading is copied into both the last and the current
            // reading, so the new bill starts with zero usage until the user types a reading; a
            // missing or zero value only sets the last reading to 0.00.
            if (!TextUtils.isEmpty(mBillDefaultParamBean.getRecordWater()) && Double.parseDouble(mBillDefaultParamBean.getRecordWater()) > 0) {
                waterView.getLastReadingEt().setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getRecordWater())));
                waterView.getReadingEt().setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getRecordWater())));
            } else {
                waterView.getLastReadingEt().setText("0.00");
            }

            if (!TextUtils.isEmpty(mBillDefaultParamBean.getRecordElectric()) && Double.parseDouble(mBillDefaultParamBean.getRecordElectric()) > 0) {
                electricView.getLastReadingEt().setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getRecordElectric())));
                electricView.getReadingEt().setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getRecordElectric())));
            } else {
                electricView.getLastReadingEt().setText("0.00");
            }

            // TV, internet and property fees show 0.00 when absent or not positive; each setText
            // fires textWatcher and so countMoney.
            if (!TextUtils.isEmpty(mBillDefaultParamBean.getCostTv()) && Double.parseDouble(mBillDefaultParamBean.getCostTv()) > 0) {
                tvEdit.setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getCostTv())));
            } else {
                tvEdit.setText("0.00");
            }
            if (!TextUtils.isEmpty(mBillDefaultParamBean.getCostInternet()) && Double.parseDouble(mBillDefaultParamBean.getCostInternet()) > 0) {
                wifiIconTvEdit.setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getCostInternet())));
            } else {
                wifiIconTvEdit.setText("0.00");
            }

            if (!TextUtils.isEmpty(mBillDefaultParamBean.getCostPm()) && Double.parseDouble(mBillDefaultParamBean.getCostPm()) > 0) {
                propertyIconEdit.setText(decimalFormat.format(Double.parseDouble(mBillDefaultParamBean.getCostPm())));
            } else {
                propertyIconEdit.setText("0.00");
            }
            if (!TextUtils.isEmpty(mBillDefaultParamBean.getCostDescription())) {
                costDescription.setText(mBillDefaultParamBean.getCostDescription());
            }
            // Here costWater and costElectric go into the unit price fields, while
            // editBillBeanSetView puts the bill's values of the same names into the subtotal
            // fields.
            if (mBillDefaultParamBean.getCostWater() > 0) {
                waterView.getUnitPriceEt().setText(decimalFormat.format(mBillDefaultParamBean.getCostWater()));
            } else {
                waterView.getUnitPriceEt().setText("0.00");
            }
            if (mBillDefaultParamBean.getCostElectric() > 0) {
                electricView.getUnitPriceEt().setText(decimalFormat.format(mBillDefaultParamBean.getCostElectric()));
            } else {
                electricView.getUnitPriceEt().setText("0.00");
            }
            // Rent is prorated only when an end date was set above.
            if (!TextUtils.isEmpty(endDate.getText())) {
                sum();
            }
        }
        // Final recompute, so the total reflects the defaults even when no rent was filled.
        countMoney();
    }

    /**
     * 编辑账单
     */
    private void editBillBeanSetView(){
        // The end date is fixed while editing, so the end picker and its proration cannot be
        // reached from the field.
        endDate.setEnabled(false);
        if (billBean != null) {
            // Tenant and room labels come from the contract nested in the fetched bill.
            ContractBean ct = billBean.getContract();
            ContractUser cu = ct.getbUser();
            RoomHouseBaen rh = ct.getHouse();
            Units uts = rh.getUnit();
            beginDate.setText(billBean.getStartDate());
            buildingRoomNum.setText(uts.getName() + rh.getName() + "房");
            nameRoom.setText(cu.getFullname());
            bUserPhone = cu.getMobile();
            endDate.setText(billBean.getEndDate());
            // Keeps the picker wheel aligned with the stored end date.
            endDateTimePV.setTime(RentDateUtils.getStringToDate(billBean.getEndDate()));//给结束时间一个默认时间
            if (billBean.getRecordWaterPrev() > 0) {
                waterView.getLastReadingEt().setText(decimalFormat.format(billBean.getRecordWaterPrev()));
            } else {
                waterView.getLastReadingEt().setText("0.00");
            }
            if (billBean.getRecordElectricPrev() > 0) {
                electricView.getLastReadingEt().setText(decimalFormat.format(billBean.getRecordElectricPrev()));
            } else {
                electricView.getLastReadingEt().setText("0.00");
            }
            if (billBean.getCostTv() > 0) {
                tvEdit.setText(decimalFormat.format(billBean.getCostTv()));
            } else {
                tvEdit.setText("0.00");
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
            if (billBean.getCostWater() > 0) {
                waterView.getCountPriceEt().setText("" + decimalFormat.format(billBean.getCostWater()));
            } else {
                waterView.getCountPriceEt().setText("0.00");
            }
            if (billBean.getCostElectric() > 0) {
                electricView.getCountPriceEt().setText("" + decimalFormat.format(billBean.getCostElectric()));
            } else {
                electricView.getCountPriceEt().setText("0.00");
            }
            // The stored total is shown here, but when costRent is positive the rentEdit change
            // below fires textWatcher, and countMoney replaces it with the sum of the visible
            // fields.
            if (billBean.getCostTotal() > 0) {
                countMoneyTv.setText("" + decimalFormat.format(billBean.getCostTotal()));
            } else {
                countMoneyTv.setText("0.00");
            }
            if (!TextUtils.isEmpty(billBean.getCostDescription())) {
                costDescription.setText(billBean.getCostDescription());
            }
            if (billBean.getRecordWater() > 0) {
                waterView.getReadingEt().setText("" + decimalFormat.format(billBean.getRecordWater()));
            } else {
                waterView.getReadingEt().setText("0.00");
            }
            if (billBean.getRecordElectric() > 0) {
                electricView.getReadingEt().setText("" + decimalFormat.format(billBean.getRecordElectric()));
            } else {
                electricView.getReadingEt().setText("0.00");
            }
            if (!TextUtils.isEmpty(billBean.getRecordDate())) {
                dateTv.setText(billBean.getRecordDate());
            }
            // A zero or negative rent leaves rentEdit as it already was.
            if (billBean.getCostRent() > 0) {
                rentEdit.setText(decimalFormat.format(billBean.getCostRent()));
            }
        }
    }
    /**
     * Writes the prorated rent from the bill start to the chosen end date into rentEdit, whose
     * watcher then refreshes the total. Create mode takes the monthly rent from the defaults as a
     * string; edit mode takes it from billBean.
     */
    private void sum() {
        if(billId <= 0){
            float costRent = Float.parseFloat(mBillDefaultParamBean.getCostRent());
            float rent = sunCostRent(costRent,mBillDefaultParamBean.getDateStart(),endDate.getText().toString());
            rentEdit.setText(decimalFormat.format(rent));
        }else {
            float costRent = billBean.getCostRent();
            float rent = sunCostRent(costRent,billBean.getStartDate(),endDate.getText().toString());
            rentEdit.setText(decimalFormat.format(rent));
        }
    }
    /**
     * Prorates by day counts: the start month charges its remaining days including the start day,
     * each month in between charges full rent, and the end month charges days up to the end day,
     * each at that month's daily rate. With rent 3000, start on day 16 of a 30-day month, end on
     * day 10 of a 31-day month and a month difference of 1: 3000/30*15 + 0 + 3000/31*10 = 1500 +
     * 967.74 = 2467.74.
     */
    private float sunCostRent(float costRent, String start, String end) {
        float rentc;
        int startDd = Integer.parseInt(RentDateUtils.getDD(RentDateUtils.getStringToDate(start)));
        int endDD = Integer.parseInt(RentDateUtils.getDD(RentDateUtils.getStringToDate(end)));
        int startCountDD = Integer.parseInt(RentDateUtils.getDD(RentDateUtils.getStringToDate(RentDateUtils.getMonthLastDayDate(start))));
        int endCountDD = Integer.parseInt(RentDateUtils.getDD(RentDateUtils.getStringToDate(RentDateUtils.getMonthLastDayDate(end))));
        int month = RentDateUtils.monthDifference(start,end);
        if(month > 0){
            rentc = ((costRent/(float)startCountDD)* (startCountDD - startDd + 1 )) + (month - 1) * costRent + ((costRent/(float)endCountDD)*endDD);
        }else {
            // With a difference of 0 or less, the days from start to end inclusive are charged at
            // the start month's daily rate; days 1 to 15 of a 30-day month at 3000 give 1500.
            rentc = (costRent/(float)startCountDD)*(endDD - startDd + 1);
        }
        return rentc;
    }

    /**
     * 输入后改变计算
     **/
    private TextWatcher textWatcher = new TextWatcher() {
        /**
         * s:变化前的内容
         * start：开始的位置
         * count：旧内容长度
         * after：增加的长度
         **/
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * start：开始的位置
         * before：旧内容长度
         * count：增加的长度，删除为0
         **/
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only afterTextChanged does work, so the total is always computed from the finished text.
        @Override
        public void afterTextChanged(Editable editable) {//改变后的内容
            countMoney();
        }
    };

    /**
     * Sums the six amount fields on screen; an empty field counts as 0. If any field is not a
     * number, such as a lone ".", the method returns and the previous total stays. Example: rent
     * 1500, water 30.5, electric 42 and 0.00 elsewhere give 1572.5, written through decimalFormat.
     */
    private void countMoney() {
        String rent = rentEdit.getText().toString();
        String water = waterView.getCountPriceEt().getText().toString();
        String electric = electricView.getCountPriceEt().getText().toString();
        String wifi = wifiIconTvEdit.getText().toString();
        String property = propertyIconEdit.getText().toString();
        String tv = tvEdit.getText().toString();
        double rentD = 0;
        double waterD = 0;
        double electricD = 0;
        double wifiD = 0;
        double proDouble = 0;
        double tvDouble = 0;
        try {
            if (!TextUtils.isEmpty(rent)) {
                rentD = Double.parseDouble(rent);
            }
            if (!TextUtils.isEmpty(water)) {
                waterD = Double.parseDouble(water);
            }
            if (!TextUtils.isEmpty(electric)) {
                electricD = Double.parseDouble(electric);
            }
            if (!TextUtils.isEmpty(wifi)) {
                wifiD = Double.parseDouble(wifi);
            }
            if (!TextUtils.isEmpty(property)) {
                proDouble = Double.parseDouble(property);
            }
            if (!TextUtils.isEmpty(tv)) {
                tvDouble = Double.parseDouble(tv);
            }
        } catch (NumberFormatException e) {
            return;
        }
        double count = rentD + waterD + electricD + wifiD + proDouble + tvDouble;
        countMoneyTv.setText(decimalFormat.format(count));
    }

    /**
     * Overrides the base hook with an empty body.
     */
    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Copies the form into billBean and reports whether it can be sent. Start date, end date and
     * rent are required; a missing one returns false, but fields already copied stay in billBean.
     * Optional fields left empty keep what billBean held before, such as the fetched values in
     * edit mode. Float.parseFloat throws NumberFormatException on non-numeric text, which
     * setSendToAreBtn catches.
     */
    private boolean checkValue() {
        String begin_date = beginDate.getText().toString();
        String end_date = endDate.getText().toString();
        billBean.setContractId(contractId);
        if (TextUtils.isEmpty(begin_date)) {
            return false;
        } else {
            billBean.setStartDate(begin_date);
        }
        if (TextUtils.isEmpty(end_date)) {
            return false;
        } else {
            billBean.setEndDate(end_date);
        }
        String rent = rentEdit.getText().toString();
        String water = waterView.getCountPriceEt().getText().toString();
        String electric = electricView.getCountPriceEt().getText().toString();
        String wifi = wifiIconTvEdit.getText().toString();
        String property = propertyIconEdit.getText().toString();
        if (TextUtils.isEmpty(rent)) {
            return false;
        } else {
            billBean.setCostRent( Float.parseFloat(rent));
        }
        if (!TextUtils.isEmpty(water)) {
            billBean.setCostWater( Float.parseFloat(water));
        }
        if (!TextUtils.isEmpty(electric)) {
            billBean.setCostElectric(Float.parseFloat(electric));
        }
        if (!TextUtils.isEmpty(wifi)) {
            billBean.setCostInternet(Float.parseFloat(wifi));
        }
        if (!TextUtils.isEmpty(property)) {
            billBean.setCostPm( Float.parseFloat(property));
        }
        if (!TextUtils.isEmpty(property)) {
            billBean.setCostPm( Float.parseFloat(property));
        }
        String water_readings_edit = waterView.getReadingEt().getText().toString();
        if (!TextUtils.isEmpty(water_readings_edit)) {
            billBean.setRecordWater( Float.parseFloat(water_readings_edit));
        }
        String electric_readings_edit = electricView.getReadingEt().getText().toString();
        if (!TextUtils.isEmpty(electric_readings_edit)) {
            billBean.setRecordElectric( Float.parseFloat(electric_readings_edit));
        }
        String tv = tvEdit.getText().toString();
        if (!TextUtils.isEmpty(tv)) {
            billBean.setCostTv( Float.parseFloat(tv));
        }
        String description = costDescription.getText().toString();
        if (!TextUtils.isEmpty(description)) {
            billBean.setCostDescription(description);
        }
        String date_tv = dateTv.getText().toString();
        if (!TextUtils.isEmpty(date_tv)) {
            billBean.setRecordDate(date_tv);
        }
        // The total is read back from its displayed text, so it is whatever countMoney or
        // editBillBeanSetView last wrote there.
        String count_money_tv = countMoneyTv.getText().toString();
        if (!TextUtils.isEmpty(count_money_tv)) {
            billBean.setCostTotal( Float.parseFloat(count_money_tv));
        }
        return true;
    }

    /**
     * begin_date only tells the user that the start is fixed; right_lable has no case here and
     * falls to default.
     */
    @OnClick({R.id.call_phone_iv, R.id.begin_date, R.id.end_date, R.id.date_tv, R.id.right_lable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone_iv:
                // No call is placed without a tenant number.
                if (!TextUtils.isEmpty(bUserPhone)) {
                    AppRentUtils.callPhone(mActivity, bUserPhone);
                }
                break;
            case R.id.begin_date:
                toastShow("只能编辑结束时间");
                break;
            case R.id.end_date:
                endDateTimePV.show();
                break;
            case R.id.date_tv:
                DateTimePV.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the confirmation dialog first and shows it only if the form validates; OK dismisses
     * it and sends billBean through the presenter.
     */
    private void setSendToAreBtn() {
        // The room label becomes the dialog's subtitle.
        String msgtitle = buildingRoomNum.getText().toString();
        final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle(msgtitle);
        commonDialog.setMsgcontext("确认发送账单给租客吗？");
        commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
            @Override
            public void OnOkClickListener(View view) {
                commonDialog.dismiss();
                presenter.createBill(billBean);
            }
        });
        // Validation fills billBean before the dialog appears, and confirming sends that same
        // bean. On false, or on an amount that is not a number such as a lone ".", nothing is
        // shown.
        boolean valid;
        try {
            valid = checkValue();
        } catch (NumberFormatException e) {
            valid = false;
        }
        if (valid) {
            commonDialog.show();
        }

    }
    @Override
    public void setSaveBillResult(BillBean billBean, int code, String message) {
        // Code 100 is the success case: toast and close. Any other code toasts the message and
        // keeps the form open for another try.
        if (code == 100) {
            toastShow(message);
            finish();
        } else {
            toastShow(message);
        }
    }

    @Override
    public void getBillingRefer(BillDefaultParamBean billDefaultParamBean, int code, String message) {
        // On success the defaults are kept for sum and the end date picker, then the create form
        // is filled; on failure the screen closes, since there is nothing to build the bill from.
        if (code == 100) {
            this.mBillDefaultParamBean = billDefaultParamBean;
            createBillBeanSetView();
        } else {
            toastShow(message);
            finish();
        }

    }

    @Override
    public void setResult(final BillBean billBean, int code, String message) {
        // The fetched bill becomes the bean that checkValue fills and createBill sends; a failed
        // fetch closes the screen.
        if (code == 100) {
            this.billBean = billBean;
            editBillBeanSetView();
        } else {
            toastShow(message);
            finish();
        }
    }
}
