/*
 * Shows a lease renewal's original contract next to the proposed new one and lets the landlord
 * adjust the new rent and term before sending it to the tenant. The mode and RenewBean come in
 * through the Intent. Each onResume asks RenewApplyDetailsPresenter for the contracts, until a
 * contract has come back from HouseInfoDetailsActiviy. The presenter answers through
 * setResultDate, setResult, setAgreeToRenewView or setLogin. setResultDate stores both
 * ContractBeans, which the click handlers, the term watcher and onActivityResult all share, then
 * calls setView and setViewValuse. Both bottom buttons first compare the old contract's bill date
 * with its end date before opening the contract screen or sending the new contract.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRenewApplyDetailsView;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.RenewBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.presenter.RenewApplyDetailsPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.CommonDialog;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.ThreeGridVerticalView;
import com.socks.library.KLog;

public class RenewApplyDetailsActicity extends ToolbarBaseActivity<RenewApplyDetailsPresenter> implements IRenewApplyDetailsView {
    /**
     * Intent extra key under which toRenewApplyDetailsActicity stores the RenewBean; initPresenter
     * reads it back with getSerializableExtra.
     */
    public static final String RenewBeanKEY="RenewBeanKEY";
    @BindView(R.id.origina_history_layout)
    LinearLayout originaHistoryLayout;
    @BindView(R.id.new_history_layout)
    LinearLayout newHistoryLayout;
    @BindView(R.id.renew_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    @BindView(R.id.waiting_confirm_btn)
    Button waitingConfirmBtn;
    @BindView(R.id.waiting_confirm_layout)
    RelativeLayout waitingConfirmLayout;
    @BindView(R.id.bootom_layout)
    LinearLayout bootomLayout;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.context_view)
    LinearLayout contextView;
    @BindView(R.id.new_see_contract_tv)
    TextView newSeeContractTv;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.origina_address_hint)
    TextView originaAddressHint;
    @BindView(R.id.origina_address_tv)
    TextView originaAddressTv;
    @BindView(R.id.origina_term_tv)
    TextView originaTermTv;
    @BindView(R.id.new_term_tv)
    EditText newTermTv;
    @BindView(R.id.rent_amount_layout)
    RelativeLayout rentAmountLayout;
    @BindView(R.id.rent_amount_line)
    View rentAmountLine;
    @BindView(R.id.origina_rent_amount_tv)
    TextView originaRentAmountTv;
    @BindView(R.id.new_rent_amount_tv)
    EditText newRentAmountTv;
    @BindView(R.id.new_address_hint)
    TextView newAddressHint;
    @BindView(R.id.new_begin_end_time_tv)
    TextView newBeginEndTimeTv;
    @BindView(R.id.new_address_tv)
    TextView newAddressTv;
    @BindView(R.id.new_three_grid)
    ThreeGridVerticalView newThreeGrid;
    @BindView(R.id.original_three_grid)
    ThreeGridVerticalView originalThreeGrid;
    @BindView(R.id.origina_see_contract_tv)
    TextView originaSeeContractTv;
    @BindView(R.id.origina_begin_end_time_tv)
    TextView originaBeginEndTimeTv;
    @BindView(R.id.empty_view_loading)
    EmptyOrErrorView emptyViewLoading;


    private ContractBean newContractBean;
    /**
     * Mode_RenewHiosty selects the history layout and the old-contract request; any other value
     * gets the editable renewal layout and the new-contract request.
     */
    private int mode = AppConfig.Mode_RenewApply;//1,代办通过进入，查询历史合同0
    private int houseId;
    private RenewBean mRenewBean;
    private ContractBean oldContractBean;
    private String roomNumber;
    /**
     * Set once a contract returns through onActivityResult; from then on onResume no longer
     * reloads, so the returned values are not overwritten by a fresh server copy.
     */
    private boolean isPost=false;
    /**
     * Kept in a field so setViewValuse can detach the previous watcher before it writes the term
     * and attaches a new one.
     */
    private TextWatcher termWatcher;

    public static void toRenewApplyDetailsActicity(Context context, int mode, RenewBean renewBean) {
        Intent intent = new Intent(context, RenewApplyDetailsActicity.class);
        intent.putExtra(AppConfig.Mode_RenewKey, mode);
        intent.putExtra(RenewBeanKEY,renewBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_apply_details_acticity;
    }

    @Override
    protected void initPresenter() {
        // A missing mode extra falls back to Mode_RenewApply; the toolbar title also depends on
        // the mode.
        if (getIntent() != null) {
            mode = getIntent().getIntExtra(AppConfig.Mode_RenewKey, AppConfig.Mode_RenewApply);
            mRenewBean= (RenewBean) getIntent().getSerializableExtra(RenewBeanKEY);
            if (mode == AppConfig.Mode_RenewHiosty) {
                initToolBarAsHome(getString(R.string.history_renew), toolbar, toolbarTitle);
            } else {
                initToolBarAsHome(getString(R.string.renew_details), toolbar, toolbarTitle);
            }
        }else {
            finish();
        }

        // Created after the Intent fields are read, because the presenter's requests need
        // mRenewBean's contract id.
        presenter = new RenewApplyDetailsPresenter(getBaseContext(), this);
        presenter.init();
    }


    /**
     * The message is always toasted. When code is 100, a bean with bConfirmed 0 drives setOpState
     * into the waiting state, hiding the action row and locking the rent and term fields.
     */
    @Override
    public void setAgreeToRenewView(int code,String msg) {
        toastShow(msg);
        if (code==100)
        {
            ContractBean contractBean=new ContractBean();
            contractBean.setaConfirmed(1);
            contractBean.setbConfirmed(0);
            setOpState(contractBean);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        emptyViewLoading.setMode(EmptyOrErrorView.LODING_MODE);
        // History mode calls getOldContractInfo and other modes call getNewsContractInfo, both
        // with the RenewBean's contract id and the same "", 0, 0 arguments that the retry in
        // setResult reuses.
        if (!isPost) {
            if (mode == AppConfig.Mode_RenewHiosty) {
                presenter.getOldContractInfo(mRenewBean.getContractId(),"",0,0);
            } else {
                presenter.getNewsContractInfo(mRenewBean.getContractId(),"",0,0);
            }
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * History mode shows both history layouts, hides the action buttons and greys the new-contract
     * fields; other modes do the reverse and colour those fields orange.
     */
    private void setView() {
        if (mode == AppConfig.Mode_RenewHiosty) {
            bootomLayout.setVisibility(View.GONE);
            originaHistoryLayout.setVisibility(View.VISIBLE);
            newHistoryLayout.setVisibility(View.VISIBLE);
            newRentAmountTv.setTextColor(mActivity.getResources().getColor(R.color.color_646464));
            newTermTv.setTextColor(mActivity.getResources().getColor(R.color.color_646464));
            newBeginEndTimeTv.setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        } else {
            newHistoryLayout.setVisibility(View.GONE);
            originaHistoryLayout.setVisibility(View.GONE);
            bootomLayout.setVisibility(View.VISIBLE);
            newRentAmountTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
            newTermTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
            newBeginEndTimeTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
        }
    }

    /**
     * Fills the original-contract block, then the new-contract block, then rebinds the term
     * watcher, and finally applies setOpState for the new contract.
     */
    private void setViewValuse(final ContractBean newContractBean, final ContractBean oldContractBean) {
        // 设置原合同信息
        RoomHouseBaen oldHouseBaen = oldContractBean.getHouse();
        // The room label is the unit name followed by the house name and "房".
        originalThreeGrid.getRoominfonumbertv().setText(oldHouseBaen.getUnit().getName() + oldHouseBaen.getName() + "房");
        // The tenant name is written only when bUser exists and has a non-empty full name;
        // otherwise the view keeps its previous text.
        if (!(oldContractBean.getbUser() == null ||
                TextUtils.isEmpty(oldContractBean.getbUser().getFullname())))
            originalThreeGrid.getRoomtenantnametv().setText(oldContractBean.getbUser().getFullname());
        if (oldContractBean != null) {
            originalThreeGrid.getRoomyajinjinetv().setText(oldContractBean.getDeposit() + "元");
        }
        originaRentAmountTv.setText(decimalFormat.format(oldContractBean.getRent()) + "元");
        // The term is shown in months, as computed by RentDateUtils.getNewTerm2 from the start and
        // end dates.
        originaTermTv.setText(RentDateUtils.getNewTerm2(oldContractBean.getStartDate(), oldContractBean.getEndDate()) + "个月");
        originaBeginEndTimeTv.setText(oldContractBean.getStartDate() + "至" + oldContractBean.getEndDate());
        phoneTv.setText(oldContractBean.getbUser().getMobile());
        // The dial button calls the old contract's tenant mobile, read when the click happens.
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRentUtils.callPhone(mActivity, oldContractBean.getbUser().getMobile());
            }
        });
        String dong = oldHouseBaen.getUnit().getName();
        String xiaoqu = oldHouseBaen.getUnit().getCommunity().getName();
        // The address is built as community name, then unit name, then house name.
        originaAddressTv.setText(xiaoqu + dong + oldHouseBaen.getName());
        //设置新合同信息
        final RoomHouseBaen newsHouseBaen = newContractBean.getHouse();
        newThreeGrid.getRoominfonumbertv().setText(newsHouseBaen.getUnit().getName() + newsHouseBaen.getName() +
                "房");
        newThreeGrid.getRoomtenantnametv().setText(newContractBean.getbUser().getFullname());
        newThreeGrid.getRoomyajinjinetv().setText(newContractBean.getDeposit() + "元");
        newRentAmountTv.setText(decimalFormat.format(newContractBean.getRent()) + "元");
        // The old watcher must be detached first: the setText below would otherwise fire it and
        // rewrite the end date of the bean that watcher captured.
        if (termWatcher != null) {
            newTermTv.removeTextChangedListener(termWatcher);
        }
        newTermTv.setText("" + RentDateUtils.getNewTerm2(newContractBean.getStartDate(), newContractBean.getEndDate()));
        newBeginEndTimeTv.setText(newContractBean.getStartDate() + "至" + newContractBean.getEndDate());

        String dongNew = newsHouseBaen.getUnit().getName();
        String xiaoquNew = newsHouseBaen.getUnit().getCommunity().getName();
        String fangNum = newsHouseBaen.getName();
        // roomNumber, made of the unit name and room name without the community, is later the
        // title of the send-confirmation dialog.
        roomNumber = dongNew + fangNum;
        newAddressTv.setText(xiaoquNew + dongNew + fangNum);
        // Each edit of the term field recomputes the new end date from the fixed start date and
        // writes it into newContractBean, so the contract that is sent carries it. For example,
        // typing 12 sets the end date to getHouseAppDate(start, 12) and updates the date-range
        // text.
        termWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves the last computed end date in place.
                if (s.length() > 0) {
                    int months = Integer.parseInt(s.toString().trim());
                    String eDate = RentDateUtils.getHouseAppDate(newContractBean.getStartDate(), months);
                    newContractBean.setEndDate(eDate);
                    newBeginEndTimeTv.setText(newContractBean.getStartDate() + "至" + eDate);
                }
            }
        };
        // The watcher is attached only after the initial setText, so filling the field
        // programmatically does not recompute the end date.
        newTermTv.addTextChangedListener(termWatcher);
        setOpState(newContractBean);
    }

    /**
     * Only bConfirmed equal to 1 shows the action row and enables editing of rent and term; any
     * other value shows the waiting layout and disables both fields.
     */
    private void setOpState(ContractBean newContractBean) {
        if (newContractBean.getbConfirmed() == 1) {
            lineBottomLayout.setVisibility(View.VISIBLE);
            waitingConfirmLayout.setVisibility(View.GONE);
            newRentAmountTv.setEnabled(true);
            newTermTv.setEnabled(true);
        } else {
            lineBottomLayout.setVisibility(View.GONE);
            waitingConfirmLayout.setVisibility(View.VISIBLE);
            newRentAmountTv.setEnabled(false);
            newTermTv.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with HouseInfoDetailsActiviy.requestCode; other codes are
        // ignored.
        switch (resultCode) {
            case HouseInfoDetailsActiviy.requestCode:
                if (data != null) {
                    // The ContractBean returned under "ContractBean_key" replaces newContractBean
                    // and the screen is redrawn against the unchanged oldContractBean.
                    isPost=true;
                    newContractBean = (ContractBean) data.getSerializableExtra("ContractBean_key");
                    setViewValuse(newContractBean,oldContractBean);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.call_phone, R.id.origina_see_contract_tv, R.id.new_see_contract_tv, R.id.left_btn, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.origina_see_contract_tv:
                // Both view links clear the renewal flag and open HouseInfoDetailsActiviy with
                // mode 2; this link passes the original contract.
                newContractBean.setNenewContractBean(false);
                HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity,2,oldContractBean);
                break;
            case R.id.new_see_contract_tv:
                newContractBean.setNenewContractBean(false);
                HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity,2,newContractBean);
                break;
            case R.id.left_btn:
                // Both dates are parsed by RentDateUtils.getStringToDate and compared in
                // milliseconds. If the old contract's bill date is still before its end date, a
                // dialog asks the user to create the remaining bills first, and OK opens
                // EditBillDetailsActivity for the old contract's id. Equal or later bill dates
                // skip the dialog: the new bean is flagged as a renewal and opened with mode 1.
                if (RentDateUtils.getStringToDate(oldContractBean.getBillDate()).getTime() <RentDateUtils.getStringToDate(oldContractBean.getEndDate()).getTime()) {
                    final CommonDialog dialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
                    dialog.setCommonDialogTitle(R.string.hint);
                    dialog.getMsgtitle().setVisibility(View.GONE);
                    dialog.setMsgcontext("请先创建原合同剩余账单");
                    dialog.getOk().setText("创建");
                    dialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClickListener(View v) {
                            dialog.dismiss();
                            EditBillDetailsActivity.toEditBillDetailsActivity(mActivity,oldContractBean.getContractId(),0,true,false);
                        }
                    });
                    dialog.show();
                }else {
                    newContractBean.setNenewContractBean(true);
                    HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(mActivity,1,newContractBean);
                }
                break;
            case R.id.right_btn:
                // The same bill-date check as the left button guards sending the new contract.
                if (RentDateUtils.getStringToDate(oldContractBean.getBillDate()).getTime() <RentDateUtils.getStringToDate(oldContractBean.getEndDate()).getTime()) {
                    final CommonDialog dialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
                    dialog.setCommonDialogTitle(R.string.hint);
                    dialog.getMsgtitle().setVisibility(View.GONE);
                    dialog.setMsgcontext("请先创建原合同剩余账单");
                    dialog.getOk().setText("创建");
                    dialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClickListener(View v) {
                            dialog.dismiss();
                            EditBillDetailsActivity.toEditBillDetailsActivity(mActivity,oldContractBean.getContractId(),0,true,false);
                        }
                    });
                    dialog.show();
                }else {
                    // The confirmation dialog uses roomNumber as its title and asks whether to
                    // send the new contract to the tenant.
                    final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
                    commonDialog.setCommonDialogTitle(R.string.hint);
                    commonDialog.setMsgtitle(roomNumber);
                    commonDialog.setMsgcontext("确认把新合同发送给租客吗？");
                    commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClickListener(View v) {
                            commonDialog.dismiss();
                            // The rent is read back from the field with "元" stripped and truncated
                            // to int. For example, "2500.5元" gives 2500.5, which is stored as
                            // 2500. An empty or blank field keeps the bean's existing rent.
                            String sRent = newRentAmountTv.getText().toString();
                            if (!TextUtils.isEmpty(sRent)) {
                                if (sRent.contains("元")) {
                                    sRent = sRent.replace("元", "");
                                }
                                if (!TextUtils.isEmpty(sRent.trim())) {
                                    float rent = Float.parseFloat(sRent.trim());
                                    newContractBean.setRent((int) rent);
                                }
                            }
                            // The outcome comes back through setAgreeToRenewView.
                            presenter.setAgreeToRenew(newContractBean);
                        }
                    });
                    commonDialog.show();
                }
                break;
        }
    }

    /**
     * Shows the empty or error view for the failed load; its retry callback re-issues the same
     * mode-dependent request as onResume.
     */
    @Override
    public void setResult(int code, String msg) {
        showEmpty(emptyViewLoading, contextView, code, msg, "", new EmptyOrErrorView.EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (mode == AppConfig.Mode_RenewHiosty) {
                    presenter.getOldContractInfo(mRenewBean.getContractId(),"",0,0);
                } else {
                    presenter.getNewsContractInfo(mRenewBean.getContractId(),"",0,0);
                }
            }
        });
    }

    /**
     * History mode always displays the data. Otherwise the new contract's state decides: 1
     * displays it, 0, 2, 3 and 4 each toast a message and close the screen, and any other value
     * changes nothing.
     */
    @Override
    public void setResultDate(ContractBean newContractBean, ContractBean oldContractBean) {
        if (mode == AppConfig.Mode_RenewHiosty) {
            this.newContractBean = newContractBean;
            this.oldContractBean = oldContractBean;
            houseId = newContractBean.getHouse().getHouseId();
            KLog.d("houseId","houseId-1111-->"+houseId);
            setView();
            setViewValuse(newContractBean, oldContractBean);
        } else {
            if (newContractBean.getState()==1) {
                this.newContractBean = newContractBean;
                this.oldContractBean = oldContractBean;
                houseId = newContractBean.getHouse().getHouseId();
                KLog.d("houseId","houseId-1111-->"+houseId);
                setView();
                setViewValuse(newContractBean, oldContractBean);
            } else if (newContractBean.getState()==0){
                toastShow("此续租请求已撤销");
                finish();
            } else if (newContractBean.getState()==2||newContractBean.getState()==3){
                toastShow("续租已完成");
                finish();
            } else if (newContractBean.getState()==4){
                toastShow("合同已失效，不可续租");
                finish();
            }
        }
    }

    /**
     * On an expired login, the user is told and then sent to the login flow through
     * AppRentUtils.restartLogin.
     */
    @Override
    public void setLogin() {
        toastShow(R.string.login_expired);
        AppRentUtils.restartLogin(mActivity);
    }

}
