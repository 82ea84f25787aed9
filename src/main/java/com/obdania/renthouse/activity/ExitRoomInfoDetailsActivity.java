/*
 * Shows one tenant's move-out request for a room and lets the landlord confirm it. The static
 * launcher passes a RoomBean and a type; initPresenter reads them and asks the presenter to load
 * the details by checkout id. The presenter reports back through setResultRoomBean, setResult,
 * setLogin, setSaveCheckoutResult and showP/dimessP. setResultRoomBean picks the editable or
 * read-only layout first and then fills the fields with setViewValuse. Confirming goes from the
 * date check to two dialogs and then to presenter.confirmCheckout. The fields roomBean,
 * mDeductionDetail, rent, mobile and vCode are shared by all these steps.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IExitRoomInfoDetailsActivityView;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.DeductionItemBean;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.presenter.ExitRoomInfoDetailsPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.ExitRoomDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ExitRoomInfoDetailsActivity extends ToolbarBaseActivity<ExitRoomInfoDetailsPresenter> implements IExitRoomInfoDetailsActivityView {


    @BindView(R.id.check_out_verification_code)
    EditText checkOutVerificationCode;
    @BindView(R.id.check_out_verification_code_layout)
    LinearLayout checkOutVerificationCodeLayout;
    @BindView(R.id.room_tenantname_tv)
    TextView roomTenantnameTv;
    @BindView(R.id.tenant_phone)
    TextView tenantPhone;
    @BindView(R.id.room_info_number_tv)
    TextView roomInfoNumberTv;
    @BindView(R.id.room_yajinjine_tv)
    TextView roomYajinjineTv;
    @BindView(R.id.room_rent_tv)
    TextView roomRentTv;
    @BindView(R.id.room_deposit_form_tv)
    TextView roomDepositFormTv;
    @BindView(R.id.exit_room_mark)
    ImageView exitRoomMark;
    @BindView(R.id.expiration_date_of_contract)
    TextView expirationDateOfContract;
    @BindView(R.id.see_enclosure_btn)
    TextView seeEnclosureBtn;
    @BindView(R.id.see_payment_details)
    TextView seePaymentDetails;
    @BindView(R.id.hava_not_radio_group)
    RadioGroup havaNotRadioGroup;
    @BindView(R.id.cance_room_btn_layout)
    LinearLayout canceRoomBtnLayout;
    @BindView(R.id.ok_room_btn)
    Button okRoomBtn;
    @BindView(R.id.cance_room_btn)
    Button canceRoomBtn;
    @BindView(R.id.exitroom_infodetails_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.room_info_empty_view)
    EmptyOrErrorView roomInfoEmptyView;
    @BindView(R.id.context_view)
    RelativeLayout contextView;
    @BindView(R.id.exit_room_cause)
    TextView exitRoomCause;
    @BindView(R.id.away_from_the_date)
    TextView awayFromTheDate;
    @BindView(R.id.exit_room_cause_hint)
    TextView exitRoomCauseHint;
    @BindView(R.id.rent_layout)
    LinearLayout rentLayout;
    @BindView(R.id.have_radio)
    RadioButton haveRadio;
    @BindView(R.id.not_radio)
    RadioButton notRadio;
    @BindView(R.id.refund_hint)
    TextView refundHint;
    @BindView(R.id.refund_tag)
    TextView refundTag;
    @BindView(R.id.refund_ed)
    EditText refundEd;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    @BindView(R.id.whether_debit_layout)
    RelativeLayout whetherDebitLayout;
    /**
     * Mode chosen by the caller; only AppConfig.ExitRoomApply can show the editable layout, and
     * any other value always shows the read-only one.
     */
    private int exitRoomType = AppConfig.ExitRoomApply;
    /**
     * Copy of roomBean.getMode(); a value other than 1 shows the early move-out mark and a red
     * contract end date.
     */
    private int exitRoomState = 0;
    private RoomBean roomBean;
    /**
     * Refund amount, deposit minus deduction; it is shown in the confirm dialog and in the refund
     * field, and it stays 0 when the deposit is not above 0.
     */
    private float rent = 0;
    private String roomNumber;
    /**
     * Usually the same list object as roomBean's deduction detail, so clearing or filling it also
     * changes what roomBean holds and what confirmCheckout sends.
     */
    private List<DeductionItemBean> mDeductionDetail = new ArrayList<>();
    /**
     * Tenant phone number set in setViewValuse; the call buttons do nothing while it is null or
     * empty.
     */
    private String mobile = null;
    /**
     * Verification code passed to confirmCheckout; only check() assigns it, so it stays null until
     * check() has run.
     */
    private String vCode = null;

    /**
     * The "RoomBean_key" extra must match the key read in initPresenter, and RoomBean is read back
     * with getSerializableExtra.
     */
    public static void toExitRoomInfoDetailsActivity(Context context, int exitRoomType, RoomBean roomBean) {
        Intent intent = new Intent(context, ExitRoomInfoDetailsActivity.class);
        intent.putExtra("RoomBean_key", roomBean);
        intent.putExtra(AppConfig.ExitRoomTypeKey, exitRoomType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.exit_room_infodetails_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.exit_room_info), toolbar, toolbarTitle);
        // The presenter is built and initialised before the extras are read, so it already exists
        // when getRoomInfoDetails is called below.
        presenter = new ExitRoomInfoDetailsPresenter(this, this);
        presenter.init();
        if (getIntent() != null) {
            exitRoomType = getIntent().getIntExtra(AppConfig.ExitRoomTypeKey, AppConfig.ExitRoomApply);
            // The bean from the intent supplies only the checkout id and a first deduction list;
            // setResultRoomBean later replaces both with the loaded data.
            roomBean = (RoomBean) getIntent().getSerializableExtra("RoomBean_key");
            mDeductionDetail = roomBean.getDeductionDetail();
            // A checkout id of 0 or less cannot be loaded, so the screen shows an error toast and
            // closes.
            if (roomBean.getCheckoutId() > 0 && presenter != null) {
                presenter.getRoomInfoDetails(roomBean.getCheckoutId());
            } else {
                toastShow("系统异常");
                finish();
            }
        } else {
            finish();
        }
    }
    /**
     * Fills an empty mDeductionDetail with four zero-cost entries; a list that already has entries
     * is kept as it is. The same list is then attached to roomBean, so both share one list.
     */
    private void initDe() {
        if (mDeductionDetail == null) {
            mDeductionDetail = new ArrayList<>();
        } else if (!mDeductionDetail.isEmpty()) {
            return;
        }
        DeductionItemBean deductionItemBean=new DeductionItemBean();
        deductionItemBean.setName("物品损坏");
        deductionItemBean.setCost(0);
        mDeductionDetail.add(deductionItemBean);
        DeductionItemBean deductionItemBean1=new DeductionItemBean();
        deductionItemBean1.setName("水表费用");
        deductionItemBean1.setCost(0);
        mDeductionDetail.add(deductionItemBean1);
        DeductionItemBean deductionItemBean2=new DeductionItemBean();
        deductionItemBean2.setName("电表费用");
        deductionItemBean2.setCost(0);
        mDeductionDetail.add(deductionItemBean2);
        DeductionItemBean deductionItemBean3 = new DeductionItemBean();
        deductionItemBean3.setName("其他费用");
        deductionItemBean3.setCost(0);
        mDeductionDetail.add(deductionItemBean3);
        if (roomBean != null) {
            roomBean.setDeductionDetail(mDeductionDetail);
        }
    }
    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // The loading view stays up until the presenter answers through setResult or
        // setResultRoomBean.
        roomInfoEmptyView.setMode(EmptyOrErrorView.LODING_MODE);
        roomInfoEmptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Editable layout for a pending request: the radios are enabled, the refund can be edited and
     * the bottom action row is visible.
     */
    private void setExitRoomAppyView(RoomBean roomBean) {
        canceRoomBtn.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.renew_call_phone), null);
        haveRadio.setEnabled(true);
        notRadio.setEnabled(true);
        checkOutVerificationCodeLayout.setVisibility(View.GONE);
        // This listener is registered before setViewValuse calls havaNotRadioGroup.check, so that
        // call runs it too: a deduction of 0 selects "not" and clears the deduction list.
        havaNotRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.have_radio:
                        // Keeps an existing list and only adds the four zero-cost entries when the
                        // list is empty, so the deductions page has items to edit.
                        initDe();
                        seePaymentDetails.setVisibility(View.VISIBLE);
                        break;
                    case R.id.not_radio:
                        // Clearing empties the list that roomBean also holds, so a later "have"
                        // choice starts again from the default entries.
                        if (mDeductionDetail != null) {
                            mDeductionDetail.clear();
                        }
                        seePaymentDetails.setVisibility(View.GONE);
                        break;
                }
            }
        });
        if (roomBean != null) {
            exitRoomState = roomBean.getMode();
            KLog.d("dlh","roomBean.getMode()--->"+roomBean.getMode());
            // For example, mode 2 shows the early move-out image and a red end date, while mode 1
            // hides the image.
            if (exitRoomState!=1){
                exitRoomMark.setVisibility(View.VISIBLE);
                exitRoomMark.setImageResource(R.drawable.tiqiantuifang);
                expirationDateOfContract.setTextColor(getResources().getColor(R.color.red));
            }
            else {
                expirationDateOfContract.setTextColor(getResources().getColor(R.color.color_323232));
                exitRoomMark.setVisibility(View.GONE);
            }
        }
        refundHint.setTextColor(getResources().getColor(R.color.color_323232));
        refundTag.setTextColor(getResources().getColor(R.color.color_323232));
        refundEd.setVisibility(View.VISIBLE);
        refundTv.setVisibility(View.GONE);
        lineBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Read-only layout for a finished or non-apply request: the radios are locked, the refund is
     * shown as orange text instead of an edit field, and the bottom row is hidden.
     */
    private void setExitRoomHistoryView(RoomBean roomBean) {
        canceRoomBtn.setCompoundDrawables(null, null, null, null);
        checkOutVerificationCodeLayout.setVisibility(View.GONE);
        haveRadio.setEnabled(false);
        notRadio.setEnabled(false);
        exitRoomMark.setVisibility(View.VISIBLE);
        exitRoomMark.setImageResource(R.drawable.yituifang);
        refundHint.setTextColor(getResources().getColor(R.color.orange));
        refundTv.setTextColor(getResources().getColor(R.color.orange));
        refundTag.setTextColor(getResources().getColor(R.color.orange));
        refundEd.setVisibility(View.GONE);
        refundTv.setVisibility(View.VISIBLE);
        lineBottomLayout.setVisibility(View.GONE);
    }


    /**
     * A single handler serves all six clickable views; see_contract and see_enclosure_btn do
     * nothing or only show a toast when their data is missing.
     */
    @OnClick({R.id.see_contract, R.id.cance_room_btn, R.id.cance_room_btn_layout, R.id.ok_room_btn, R.id.see_enclosure_btn, R.id.see_payment_details})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_contract://查看合同
                if (roomBean != null && roomBean.getContract() != null) {
                    HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity, 2, roomBean.getContract());
                }
                break;
            case R.id.see_enclosure_btn://查看押金条
                if (roomBean != null && !TextUtils.isEmpty(roomBean.getDepositFile())) {
                    ViewPhotosActivity.toViewPhotosActivity(mActivity, roomBean.getDepositFile());
                } else
                    toastShow("没有押金条");

                break;
            case R.id.see_payment_details://查看扣款明细
                // The mode depends only on exitRoomType, so an apply-type screen that shows a
                // state 2 record still opens the deductions page in edit mode.
                if (exitRoomType == AppConfig.ExitRoomApply){
                    DeductionsActivity.toDeductionsActivity(mActivity, roomBean, DeductionsActivity.EDIT_MODE);
                }
                else {
                    DeductionsActivity.toDeductionsActivity(mActivity, roomBean, DeductionsActivity.DISPAY_MODE);
                }
                break;
            case R.id.cance_room_btn:
            case R.id.cance_room_btn_layout://拨打租户电话
                // cance_room_btn and cance_room_btn_layout both dial the tenant's number.
                if (!TextUtils.isEmpty(mobile))
                    AppRentUtils.callPhone(mActivity, mobile);
                break;
            case R.id.ok_room_btn:
                String NowDate = RentDateUtils.getCurrentTime("yyyy-MM-dd");
                // With no bean or an empty vacate date the button does nothing.
                if (roomBean!=null&&!TextUtils.isEmpty(roomBean.getVacateDate())) {
                    // When compareDate returns -1 for today against the vacate date, only an
                    // informational dialog is shown; any other result goes on to
                    // AgreedToReturnHouse.
                    if (RentDateUtils.compareDate(NowDate, roomBean.getVacateDate(), "yyyy-MM-dd") == -1) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("请在租户搬离当天，完成所有交接后再确认退房。")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        AgreedToReturnHouse();
                    }
                }
                break;
        }
    }

    /**
     * Two-step confirmation: the first alert asks for agreement, and its positive button opens a
     * full-screen ExitRoomDialog showing the refund before anything is sent.
     */
    protected void AgreedToReturnHouse() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确认同意退房吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ExitRoomDialog exitRoomDialog = new ExitRoomDialog(mActivity, R.style.ActivityDialogStyle);
                        // Because rent is a float, the text has a decimal part, for example
                        // "1700.0".
                        exitRoomDialog.getCostTv().setText("" + rent);
                        exitRoomDialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The list is sent unchanged only when a contract id above 0
                                    // exists and "have" is checked; in every other case it is
                                    // cleared first, so the request carries no deductions.
                                    if (roomBean != null && roomBean.getContract().getContractId() > 0 && mDeductionDetail != null) {
                                        if (havaNotRadioGroup.getCheckedRadioButtonId() == R.id.have_radio) {
                                            presenter.confirmCheckout(roomBean.getContract().getContractId(), mDeductionDetail, vCode);
                                        } else {
                                            if (mDeductionDetail != null) {
                                                mDeductionDetail.clear();
                                            }
                                            presenter.confirmCheckout(roomBean.getContract().getContractId(), mDeductionDetail, vCode);
                                        }
                                    }
                                    else {
                                        if (mDeductionDetail != null) {
                                            mDeductionDetail.clear();
                                        }
                                        presenter.confirmCheckout(roomBean.getContract().getContractId(), mDeductionDetail, vCode);
                                    }
                                }  catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        exitRoomDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitRoomDialog.dismiss();
                            }
                        });
                        // The dialog window is stretched to fill the screen before it is shown.
                        exitRoomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        exitRoomDialog.show();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Reads the code field into vCode and returns true only when it is non-empty and at least six
     * characters long; it toasts the matching message otherwise.
     */
    protected boolean check() {
        boolean valid = false;
        vCode = checkOutVerificationCode.getText().toString();
        if (TextUtils.isEmpty(vCode)) {
            toastShow("请输入退房验证码");
        } else {
            // Only the length is tested, so any text of six or more characters passes.
            if (vCode.length() < 6) {
                toastShow("退房验证码必须为6位数字");
            } else
                valid = true;
        }
        return valid;
    }

    @Override
    public void setResult(int code, String msg) {
        // Shows the empty or error state for the code; its retry callback fetches the details
        // again using the checkout id of the current roomBean.
        showEmpty(roomInfoEmptyView, contextView, code, "", "", new EmptyOrErrorView.EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (roomBean.getCheckoutId() > 0) {
                    presenter.getRoomInfoDetails(roomBean.getCheckoutId());
                } else {
                    toastShow("系统异常");
                    finish();
                }
            }
        });
    }

    @Override
    public void setResultRoomBean(RoomBean resultRoomBean) {
        // State 0 means the request was withdrawn, so the screen closes; any other state replaces
        // roomBean and its deduction list with the loaded data.
        if (resultRoomBean.getState() != 0) {
            roomBean = resultRoomBean;
            mDeductionDetail = roomBean.getDeductionDetail();
            // An apply-type screen shows the history layout only for state 2 and the editable
            // layout otherwise; other types always get the history layout.
            if (exitRoomType == AppConfig.ExitRoomApply) {
                if (resultRoomBean.getState() == 2) {//查看记录
                    setExitRoomHistoryView(roomBean);
                } else {//查看申请
                    setExitRoomAppyView(roomBean);
                }
            } else {
                setExitRoomHistoryView(roomBean);
            }
            setViewValuse();
        } else {
            toastShow("此退房请求已撤销");
            finish();
        }
    }

    @Override
    public void setLogin() {
        toastShow(R.string.login_expired);
        AppRentUtils.restartLogin(mActivity);
    }

    @Override
    public void setSaveCheckoutResult(int code, String msg) {
        // Only code 100 closes the screen; any other code just shows the message and leaves the
        // screen open for another try.
        if (code == 100) {
            toastShow(msg);
            finish();
        } else
            toastShow(msg);
    }

    @Override
    public void showP() {
        showProgressDialog("同意退房中，请稍等···");
    }

    @Override
    public void dimessP() {
        dismissProgressDialog();
    }

    /**
     * Fills every text field from roomBean and its contract, recomputes rent, and selects the
     * deduction radio; onActivityResult calls it again after a deductions change.
     */
    private void setViewValuse() {
        if (roomBean != null) {
            ContractBean contractBean = roomBean.getContract();
            if (contractBean != null) {
                // When the deposit is not above 0, the deposit, refund fields and rent keep their
                // earlier values.
                if (contractBean.getDeposit() > 0) {
                    roomYajinjineTv.setText("" + contractBean.getDeposit());
                    // Example: a deposit of 2000 and a deduction of 300 give a rent of 1700.0,
                    // which goes to both refund views.
                    rent =  contractBean.getDeposit()-roomBean.getDeduction();
                    KLog.d("dlh","-----rent------>"+rent);
                    refundEd.setText("" + rent);
                    refundTv.setText("" + rent);
                }
                roomRentTv.setText(contractBean.getRent() + "元");
                roomDepositFormTv.setText(AppRentUtils.getDepositType(contractBean.getDepositType()));
                expirationDateOfContract.setText(contractBean.getEndDate());
                ContractUser cu = contractBean.getbUser();
                if (cu != null) {
                    roomTenantnameTv.setText(cu.getFullname());
                    tenantPhone.setText(cu.getMobile());
                    mobile = cu.getMobile();
                }
                RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                if (roomHouseBaen != null) {
                    // The room label is the unit name followed directly by the house name, with no
                    // separator.
                    roomNumber = roomHouseBaen.getUnit().getName() + roomHouseBaen.getName();
                    roomInfoNumberTv.setText(roomNumber);
                }
            }
            exitRoomCause.setText(roomBean.getReason());
            awayFromTheDate.setText(roomBean.getVacateDate());
            // Set after check() has run the listener, so with no deduction the payment-details
            // link ends up INVISIBLE rather than the GONE the listener set.
            if (roomBean.getDeduction()>0){
                havaNotRadioGroup.check(R.id.have_radio);
                seePaymentDetails.setVisibility(View.VISIBLE);
            }
            else {
                havaNotRadioGroup.check(R.id.not_radio);
                seePaymentDetails.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Only DeductionsActivity's result code is handled. A returned deduction of 0 or less changes
            // nothing, so the earlier deduction and list stay in place.
            case DeductionsActivity.RequetCode:
                if (data != null) {
                    // The deductions page returns an updated RoomBean under "roomBeanKey".
                    RoomBean retRoomBean = (RoomBean) data.getSerializableExtra("roomBeanKey");
                    if (retRoomBean != null&&retRoomBean.getDeduction()>0) {
                        roomBean.setDeduction(retRoomBean.getDeduction());
                        if (mDeductionDetail == null) {
                            mDeductionDetail = new ArrayList<>();
                            // The returned items are copied into the existing list object, so
                            // other references to it see the new items.
                            mDeductionDetail.addAll(retRoomBean.getDeductionDetail());
                        } else {
                            mDeductionDetail.clear();
                            mDeductionDetail.addAll(retRoomBean.getDeductionDetail());
                        }
                        roomBean.setDeductionDetail(mDeductionDetail);
                        // Redraws the screen with the new deduction, for example a deposit of 2000
                        // with a returned deduction of 500 shows 1500.0 and checks "have".
                        setViewValuse();
                    }
                }
                break;
        }
    }
}
