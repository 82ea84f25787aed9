/*
 * Shows one rental contract in three modes (0, 1 and 2, as listed on the mode field), chosen by
 * the launching intent. initPresenter reads the extras and creates the presenter. initView then
 * sets which panels are visible and asks for either a contract or house reference data; the
 * answers come back through setContractBean and setContractRefer. Those callbacks, and editor
 * results in onActivityResult, write into the shared mContractBean and mTenants and then redraw
 * the tenant, co-tenant, room and facility panels. The submit button (mode 0) or the toolbar label
 * (mode 1) sends or returns mContractBean, with mTenants folded into it as its tenants.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.BaseContractHeadHouseView;
import com.obdania.baselibrary.widget.LabeText;
import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.IHouseInfoDetailsActiviyView;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.FacilitieBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.TenantInfoBean;
import com.obdania.renthouse.mode.vMode.ContractHeadViewMode;
import com.obdania.renthouse.presenter.HouseInfoDetailsActiviyPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.AddHouseInfoDetailsHintView;
import com.obdania.renthouse.widget.CommonDialog;
import com.obdania.renthouse.widget.ContractHeadView;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.HouseRoomInfoItemView;
import com.obdania.renthouse.widget.HouseTenantInfoItemView;
import com.obdania.renthouse.widget.NoScrollListView;
import com.obdania.renthouse.widget.RentalSuccessDialog;
import com.obdania.renthouse.widget.RoomConfigView;
import com.obdania.renthouse.widget.SubTitleBarView;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseInfoDetailsActiviy extends ToolbarBaseActivity<HouseInfoDetailsActiviyPresenter> implements IHouseInfoDetailsActiviyView {

    /**
     * Older header, filled only by setContractHeadViewValue. The header that every mode actually
     * fills is newHeadView, through setNewContractHeadView.
     */
    @BindView(R.id.contract_head_view)
    ContractHeadView contractHeadView;
    @BindView(R.id.contract_house_tenant)
    HouseTenantInfoItemView contractHouseTenant;

    /**
     * Co-tenant list. setDateAdapter rebuilds its adapter over mTenants whenever the tenant data
     * changes. In modes 0 and 1, when the list is empty, otherTenantView (the add prompt) is shown
     * in its place.
     */
    @BindView(R.id.other_tenant_lv)
    NoScrollListView otherTenantLv;
    @BindView(R.id.room_info)
    HouseRoomInfoItemView roomInfo;
    @BindView(R.id.room_config)
    RoomConfigView roomConfig;

    @BindView(R.id.ok_rent_btn)
    Button okRentBtn;
    @BindView(R.id.tenant_subtitle_bar)
    SubTitleBarView tenantSubtitleBar;
    @BindView(R.id.tenant_info_hintview)
    AddHouseInfoDetailsHintView tenantInfoHintview;
    @BindView(R.id.other_tenant_subtitle_bar)
    SubTitleBarView otherTenantSubtitleBar;
    @BindView(R.id.other_tenant_view)
    AddHouseInfoDetailsHintView otherTenantView;
    @BindView(R.id.room_subtitle_bar)
    SubTitleBarView roomSubtitleBar;
    @BindView(R.id.room_layout_hintview)
    AddHouseInfoDetailsHintView roomLayoutHintview;
    @BindView(R.id.room_config_hitview)
    AddHouseInfoDetailsHintView roomConfigHitview;
    @BindView(R.id.room_config_subtitle_bar)
    SubTitleBarView roomConfigSubtitleBar;
    @BindView(R.id.house_info_details_toolbar)
    Toolbar houesToolBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.agreementView)
    AgreementView agreementView;
    @BindView(R.id.context_view)
    LinearLayout contextView;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    /**
     * Toolbar text action, made visible only in mode 1. Its click handler, onClick(), returns the
     * edited contract to the caller.
     */
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.room_layout)
    LinearLayout roomLayout;
    @BindView(R.id.new_head_view)
    BaseContractHeadHouseView newHeadView;

    /**
     * Last contract returned by the room info editor. onActivityResult copies its room and cost
     * fields into mContractBean one by one instead of replacing the whole contract, so the id,
     * house and tenants are kept.
     */
    private ContractBean addRoomInfo;

    /**
     * Intent extra keys. CONTRACT_BEAN_KEY is used both for the launch extra and for the contract
     * handed back in the result intent.
     */
    private static final String HOUSE_INFO_DETAILS_MODE_KEY = "house_info_details_mode_key";
    private static final String ROOM_BEAN_KEY = "RoomBean_key";
    private static final String CONTRACT_BEAN_KEY = "ContractBean_key";


    private int mode = 2;//模式（0：默认添加新的从新房源数据进来 1，在租合同续租 2，在租合同查看（合同的详情查看））
    /**
     * The contract being shown or built. Editor results are written into it in onActivityResult,
     * and submit and the toolbar confirm send it. In mode 0 it stays null until
     * setNewContractHeadView creates it from the refer data or an editor result arrives.
     */
    private ContractBean mContractBean;
    /**
     * House the contract belongs to. It starts as the intent's house and is later replaced by the
     * house inside a loaded or renewed contract. Its house id drives the contract request, the
     * retry and the reference request.
     */
    private RoomHouseBaen roomHouseBaen;
    /**
     * Contract passed by the for-result launcher. In mode 1 without a house id it becomes
     * mContractBean directly, with no network request; in modes 1 and 2 its positive contract id
     * is used to load the contract.
     */
    ContractBean renewContractBean;

    /**
     * Set once any editor result arrives. From then on, mode 1 redraws the co-tenants from
     * mTenants instead of importing the contract's tenant list again.
     */
    private boolean isRequest = false;
    /**
     * Result codes handled in onActivityResult for the co-tenant editor. 8080 removes the row
     * named by the returned id. 9090 saves the row and then reopens the editor for one more
     * tenant.
     */
    private static final int DELETE_RESULTCODE = 8080;

    private static final int SAVE_ADD_RESULTCODE = 9090;

    /**
     * Serves as the request code when this screen is launched for a renewal. It is also the result
     * code given to setResult, so a caller can compare either value against it.
     */
    public static final int requestCode = 10012;
    /**
     * Co-tenants in display order. An entry's id is meant to be its index here, and editor results
     * use it to decide between replacing and appending. It backs the list adapter and becomes the
     * contract's tenant list on submit.
     */
    private List<TenantInfoBean> mTenants = new ArrayList<>();
    /**
     * Renewal flag copied from renewContractBean. It is stamped on mContractBean just before the
     * room info editor opens.
     */
    private boolean isNenewContractBean = false;
    /**
     * Set in setContractRefer as the unit name followed by the room name, e.g. unit "A" and room
     * "101" give "A101". submitResult shows it with a "房" suffix in the success dialog.
     */
    private String roomName;//房间名称

    /**
     * Starts the screen for a house. The house travels as a Serializable extra, and mode decides
     * what initView loads for it.
     */
    public static void toHouseInfoDetailsActiviy(Context context, int mode, RoomHouseBaen roomHouseBaen) {
        Intent intent = new Intent(context, HouseInfoDetailsActiviy.class);
        intent.putExtra(HOUSE_INFO_DETAILS_MODE_KEY, mode);
        intent.putExtra(ROOM_BEAN_KEY, roomHouseBaen);
        context.startActivity(intent);
    }

    /**
     * Same launch as above, but when isNotice is true it adds NEW_TASK and CLEAR_TOP. NEW_TASK
     * lets a non-Activity context start the screen, and CLEAR_TOP closes any activities above an
     * existing instance in that task.
     */
    public static void toHouseInfoDetailsActiviy(Context context, int mode, RoomHouseBaen roomHouseBaen, boolean isNotice) {
        Intent intent = new Intent(context, HouseInfoDetailsActiviy.class);
        intent.putExtra(HOUSE_INFO_DETAILS_MODE_KEY, mode);
        intent.putExtra(ROOM_BEAN_KEY, roomHouseBaen);
        if (isNotice) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }


    /**
     * 带返回值的续租
     */
    public static void toHouseInfoDetailsActiviy(Context context, int mode, ContractBean renewContractBean) {
        // The context must be an Activity because of the cast below. The screen answers through
        // setResult with requestCode as the result code and the contract under CONTRACT_BEAN_KEY.
        Intent intent = new Intent(context, HouseInfoDetailsActiviy.class);
        intent.putExtra(HOUSE_INFO_DETAILS_MODE_KEY, mode);
        intent.putExtra(CONTRACT_BEAN_KEY, renewContractBean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_info_details_activiy_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            // A missing mode extra falls back to 2, the read-only case, which matches the field's
            // initial value.
            mode = getIntent().getIntExtra(HOUSE_INFO_DETAILS_MODE_KEY, 2);
            roomHouseBaen = (RoomHouseBaen) getIntent().getSerializableExtra(ROOM_BEAN_KEY);
            renewContractBean = (ContractBean) getIntent().getSerializableExtra(CONTRACT_BEAN_KEY);
            // isNenewContractBean stays false when no contract was passed.
            if (renewContractBean != null) {
                isNenewContractBean = renewContractBean.isNenewContractBean();
            }
        }
        // Only mode 0 gets the renting title; modes 1 and 2 share the contract title.
        if (mode == 0) {
            initToolBarAsHome("房屋出租", houesToolBar, toolbarTitle);
        } else {
            initToolBarAsHome("租赁合同", houesToolBar, toolbarTitle);
        }
        // initView calls presenter methods directly, so the presenter must exist before initView
        // runs.
        presenter = new HouseInfoDetailsActiviyPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {
        // Subtitle bars, the loading view and the facility grid are set up the same way for every
        // mode. The branches below only switch visibility and start the matching data request.
        tenantSubtitleBar.setVisibilityToRightLayout(SubTitleBarView.TYPE_ALL);
        tenantSubtitleBar.setSubtitle(getString(R.string.tenant_info));
        otherTenantSubtitleBar.setVisibilityToRightLayout(SubTitleBarView.TYPE_ALL);
        otherTenantSubtitleBar.setSubtitle(getString(R.string.other_tenant_info));
        roomSubtitleBar.setVisibilityToRightLayout(SubTitleBarView.TYPE_ALL);
        roomSubtitleBar.setSubtitle(getString(R.string.houes_info));
        roomConfigSubtitleBar.setVisibilityHint(false);
        roomConfigSubtitleBar.setVisibilityToRightLayout(SubTitleBarView.TYPE_ALL);
        roomConfigSubtitleBar.setSubtitle(getString(R.string.houes_info_config));
        emptyView.setMode(EmptyOrErrorView.LODING_MODE);
        // The bedroom facility grid is display-only on this screen; editing happens in
        // AddRoomConfigActivity.
        roomConfig.getmBedroomConfiguration().setClickableAll(false);
        agreementView.getTvClickTwo().setVisibility(View.VISIBLE);

        // View mode hides every add prompt and the submit button and shows the filled panels. The
        // loading view stays up until setContractBean or setResult answers.
        if (mode == 2) {
            agreementView.getTvHint().setText("已阅读并同意");
            otherTenantSubtitleBar.setVisibilityHint(false);
            roomConfigSubtitleBar.setVisibilityHint(false);
            emptyView.setVisibility(View.VISIBLE);
            okRentBtn.setVisibility(View.GONE);
            tenantInfoHintview.setVisibility(View.GONE);
            otherTenantView.setVisibility(View.GONE);
            roomLayoutHintview.setVisibility(View.GONE);
            roomConfigHitview.setVisibility(View.GONE);

            otherTenantLv.setVisibility(View.VISIBLE);
            contractHouseTenant.setVisibility(View.VISIBLE);
            roomLayout.setVisibility(View.VISIBLE);
            roomConfig.setVisibility(View.VISIBLE);

            rightLable.setVisibility(View.GONE);
            // A positive house id is preferred over the contract id. For example, a house id of 12
            // loads by house even when a contract was passed as well.
            if (roomHouseBaen != null && roomHouseBaen.getHouseId() > 0) {
                presenter.getContractInfo(0, "", roomHouseBaen.getHouseId(), 0);
            } else if (renewContractBean != null && renewContractBean.getContractId() > 0) {
                presenter.getContractInfo(renewContractBean.getContractId(), "", 0, 0);
                // Keeps the contract's house in roomHouseBaen, which setResult's retry reads.
                if (renewContractBean.getHouse() != null) {
                    roomHouseBaen = renewContractBean.getHouse();
                }
            }
        } else if (mode == 1) {
            // Renewal mode. With a house id the contract is fetched. Otherwise the passed contract
            // is shown at once, using the same steps setContractBean runs.
            agreementView.getTvHint().setText("查看");
            if (roomHouseBaen != null && roomHouseBaen.getHouseId() > 0) {
                presenter.getContractInfo(0, "", roomHouseBaen.getHouseId(), 0);
            } else if (renewContractBean != null) {
                emptyView.setVisibility(View.GONE);
                mContractBean = renewContractBean;
                roomHouseBaen = renewContractBean.getHouse();
                // A null anywhere along the user, house, unit or community chain lands in the
                // catch and leaves the header unfilled, but the panels below are still drawn.
                try {
                    ContractHeadViewMode mContractHeadViewMode = new ContractHeadViewMode();
                    mContractHeadViewMode.setVerified(roomHouseBaen.getVerified());
                    mContractHeadViewMode.setRoomName(roomHouseBaen.getName());
                    mContractHeadViewMode.setFullname(mContractBean.getaUser().getFullname());
                    mContractHeadViewMode.setMobile(mContractBean.getaUser().getMobile());
                    String baseAddress = roomHouseBaen.getUnit().getCommunity().getAddress() +
                            roomHouseBaen.getUnit().getCommunity().getName() +
                            roomHouseBaen.getUnit().getName() +
                            roomHouseBaen.getName();
                    mContractHeadViewMode.setHouseAddress(baseAddress);
                    setNewContractHeadView(mContractHeadViewMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setContractHouseTenant();
                setOtherTenantLvData();
                setRoomView();
                setRoomConfig();
                // Runs the expiry check last, after every panel has been drawn from the passed
                // contract.
                expire(mContractBean);
            }
            okRentBtn.setText("确认续租");
            // The button is hidden in this mode. The toolbar label set just below is the confirm
            // action, handled by onClick() for right_lable.
            okRentBtn.setVisibility(View.GONE);
            rightLable.setText(R.string.ok);
            rightLable.setVisibility(View.VISIBLE);
        } else if (mode == 0) {
            rightLable.setVisibility(View.GONE);
            agreementView.getTvHint().setText("已阅读并同意");
            if (roomHouseBaen != null) {
                if (roomHouseBaen.getHouseId() > 0) {
                    presenter.getContractRefer(roomHouseBaen.getHouseId());
                }
            }
            emptyView.setVisibility(View.GONE);
            otherTenantSubtitleBar.setVisibilityHint(true);
            roomConfigSubtitleBar.setVisibilityHint(false);
            tenantInfoHintview.setVisibility(View.VISIBLE);
            tenantInfoHintview.getAddhouestitle().setText(R.string.add_tenant_info);
            tenantInfoHintview.getAddhouesinfohint().setText(R.string.add_tenant_info_hint);
            otherTenantView.setVisibility(View.VISIBLE);
            otherTenantView.getAddhouestitle().setText(R.string.add_other_tenant_info);
            otherTenantView.getAddhouesinfohint().setText(R.string.add_other_tenant_info_hint);
            roomLayoutHintview.setVisibility(View.VISIBLE);
            roomLayoutHintview.getAddhouestitle().setText(R.string.add_houes_info);
            roomLayoutHintview.getAddhouesinfohint().setText(R.string.add_houes_info_hint);
            roomConfigHitview.setVisibility(View.VISIBLE);
            roomConfigHitview.getAddhouestitle().setText(R.string.add_room_config);
            roomConfigHitview.getAddhouesinfohint().setText(R.string.add_room_config_hint);
            okRentBtn.setVisibility(View.VISIBLE);
            otherTenantLv.setVisibility(View.GONE);
            contractHouseTenant.setVisibility(View.GONE);
            roomLayout.setVisibility(View.GONE);
            roomConfig.setVisibility(View.GONE);
        }


        // The checkbox is hidden in all modes; the two links open the contract annex and the
        // household notice PDFs.
        agreementView.getCheckbox().setVisibility(View.GONE);
        agreementView.getTvClick().setText("《租赁合同附件》");
        agreementView.getTvClickTwo().setText("《住户须知》");

        agreementView.getTvClickTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, PDFWebViewActivity.MODE_HOUSEHOLD_NOTICE);
            }
        });

        agreementView.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, PDFWebViewActivity.MODE_CONTRACT_ANNEX);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through MyBack, so it shows the same discard confirmation as the back key. The
        // item is reported as handled.
        boolean isSelected = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                MyBack();
                KLog.d("dlh", "onOptionsItemSelected");
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isSelected;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns true without calling super, so the activity closes only through
        // MyBack, either from its dialog or from its direct call in mode 2.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyBack();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    /**
     * Modes 0 and 1 hold unsent edits, so leaving asks for confirmation first. The positive button
     * calls the superclass onBackPressed directly, which avoids looping back into this dialog.
     * Mode 2 leaves at once.
     */
    private void MyBack() {
        if (mode != 2) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
            alertDialog.setTitle("提示");
            alertDialog.setMessage("你确定放弃编辑吗？")
                    .setPositiveButton("确定",

                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    HouseInfoDetailsActiviy.super.onBackPressed();
                                }
                            }).setNegativeButton("取消",
                    null).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setContractBean(ContractBean contractBean) {
        // A loaded contract replaces mContractBean, and its house replaces roomHouseBaen. The
        // header is built from the contract's aUser, while setContractRefer uses the house manager
        // instead.
        mContractBean = contractBean;
        roomHouseBaen = contractBean.getHouse();
        try {
            ContractHeadViewMode mContractHeadViewMode = new ContractHeadViewMode();
            mContractHeadViewMode.setVerified(roomHouseBaen.getVerified());
            mContractHeadViewMode.setRoomName(roomHouseBaen.getName());
            mContractHeadViewMode.setFullname(mContractBean.getaUser().getFullname());
            mContractHeadViewMode.setMobile(mContractBean.getaUser().getMobile());
            String baseAddress = roomHouseBaen.getUnit().getCommunity().getAddress() +
                    roomHouseBaen.getUnit().getCommunity().getName() +
                    roomHouseBaen.getUnit().getName() +
                    roomHouseBaen.getName();
            mContractHeadViewMode.setHouseAddress(baseAddress);
            setNewContractHeadView(mContractHeadViewMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every panel reads mContractBean, so it has to be assigned above first. expire runs last,
        // after all panels are drawn.
        setContractHouseTenant();
        setOtherTenantLvData();
        setRoomView();
        setRoomConfig();
        expire(mContractBean);
    }


    @Override
    public void setResult(int code, String msg) {
        // Shows the error state over contextView, and tapping it retries. In mode 2 the retry
        // needs roomHouseBaen with a positive house id. In mode 1 it needs renewContractBean with
        // a positive contract id. Mode 0 does nothing.
        showEmpty(emptyView, contextView, code, "获取数据失败,点击重新获取", "", new EmptyOrErrorView.EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (mode == 2) {
                    if (roomHouseBaen != null) {
                        if (roomHouseBaen.getHouseId() > 0) {
                            presenter.getContractInfo(0, "", roomHouseBaen.getHouseId(), 0);
                        }
                    }
                } else if (mode == 1) {
                    if (renewContractBean != null) {
                        if (renewContractBean.getContractId() > 0) {
                            roomHouseBaen = renewContractBean.getHouse();
                            presenter.getContractInfo(renewContractBean.getContractId(), "", 0, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setLogin() {
        // Sends the user back to login through AppRentUtils.
        AppRentUtils.restartLogin(mActivity);
    }

    @Override
    public void submitResult(int code, String msg, final ContractBean contractBean) {
        // The success dialog appears only for code 100 with a returned contract that has a bUser.
        // Its OK opens bill editing for the new contract id. The msg toast appears in every case.
        if (code == 100) {
            if (contractBean != null) {
                if (contractBean.getbUser() != null) {
                    RentalSuccessDialog dialog = new RentalSuccessDialog(mActivity, R.style.ActivityDialogStyle);
                    // Example: roomName "A101" shows "A101房", and the tenant's mobile is shown
                    // below it.
                    dialog.getBuildingRoomNum().setText(roomName + "房");
                    dialog.getUserTv().setText(contractBean.getbUser().getMobile());
                    dialog.setOnOkListener(new RentalSuccessDialog.OnOkListener() {
                        @Override
                        public void onClick() {
                            EditBillDetailsActivity.toEditBillDetailsActivity(mActivity, contractBean.getContractId(),0,true);
                        }
                    });
                    dialog.show();
                }
            }
        }
        toastShow(msg);
    }

    @Override
    public void showSubmit() {
        // Shown and dismissed as a pair with dimessSubmit around contract creation.
        showProgressDialog("正在创建合同中，请稍等···");
    }

    @Override
    public void dimessSubmit() {
        dismissProgressDialog();
    }

    @Override
    public void setOpentDoorResult(String msg) {
        // Reports the outcome of a door lock toggle sent from one of the door switches.
        toastShow(msg);
    }

    @Override
    public void showOpenP() {
        showProgressDialog("操作中···");
    }

    @Override
    public void dimessOpenP() {
        dismissProgressDialog();
    }

    @Override
    public void setAgreeToRenewView(int code, String msg) {
        // On code 100 the renewed contract goes back to the caller with result code requestCode,
        // and the screen closes. msg is toasted either way.
        if (code == 100) {
            Intent intent = new Intent();
            intent.putExtra(CONTRACT_BEAN_KEY, mContractBean);
            setResult(requestCode, intent);
            finish();
        }
        toastShow(msg);
    }

    @Override
    public void setContractRefer(final RoomHouseBaen houseBaen, int code, String msg) {
        // Reference house for a new contract. The header shows the house manager's name and phone.
        // setHouseBaen lets setNewContractHeadView attach this house to mContractBean.
        if (houseBaen != null) {
            try {
                ContractHeadViewMode mContractHeadViewMode = new ContractHeadViewMode();
                mContractHeadViewMode.setHouseBaen(houseBaen);
                mContractHeadViewMode.setVerified(houseBaen.getVerified());
                ManagerBean m = houseBaen.getManager();
                mContractHeadViewMode.setRoomName(houseBaen.getName());
                mContractHeadViewMode.setFullname(m.getFullname());
                mContractHeadViewMode.setMobile(m.getMobile());
                String baseAddress = houseBaen.getUnit().getCommunity().getAddress() +
                        houseBaen.getUnit().getCommunity().getName() +
                        houseBaen.getUnit().getName() +
                        houseBaen.getName();
                // Example: unit name "A" and house name "101" give roomName "A101", which the
                // success dialog shows later.
                roomName =  houseBaen.getUnit().getName() +
                        houseBaen.getName();
                mContractHeadViewMode.setHouseAddress(baseAddress);
                setNewContractHeadView(mContractHeadViewMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Codes 100 and 102 only toast msg when it is non-empty. Any other code shows msg in a
        // dialog whose OK closes the screen.
        if (code == 100 || code == 102) {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
            alertDialog.setTitle("提示");
            alertDialog.setMessage(msg)
                    .setPositiveButton("确定",

                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            }).show();
        }
    }


    /**
     * Gate for the submit button. A tenant with a mobile number must be present first, then a
     * positive rent. Example: with a tenant mobile set and rent 0, it shows the house-info toast
     * and returns false. With no contract at all, the tenant toast is shown.
     */
    private boolean checkSubmit() {
        if (mContractBean != null) {
            if (mContractBean.getbUser() == null || TextUtils.isEmpty(mContractBean.getbUser().getMobile())) {
                toastShow("请添加租客信息");
                return false;
            }
            if (mContractBean == null || mContractBean.getRent() <= 0) {
                toastShow("请添加房屋信息");
                return false;
            }
        } else {
            toastShow("请添加租客信息");
            return false;
        }
        return true;
    }


    /**
     * Fills the older contractHeadView from the application-wide queryViewSelectBean: the address
     * is its pm name followed by its unit name, and a non-empty unit name hides the building
     * number view. It also attaches roomHouseBaen to mContractBean, creating the contract if
     * needed.
     */
    private void setContractHeadViewValue() {
        if (roomHouseBaen != null) {
            if (RentHouseApplication.queryViewSelectBean != null) {
                String buildName = RentHouseApplication.queryViewSelectBean.getPmName();
                String unitName = RentHouseApplication.queryViewSelectBean.getUnitName();
                String address = "";
                if (!TextUtils.isEmpty(RentHouseApplication.queryViewSelectBean.getPmName())) {
                    address = RentHouseApplication.queryViewSelectBean.getPmName();
                }
                if (!TextUtils.isEmpty(RentHouseApplication.queryViewSelectBean.getUnitName())) {
                    contractHeadView.getBuildingNumberTv().setVisibility(View.GONE);
                    address = address + RentHouseApplication.queryViewSelectBean.getUnitName();
                }
                contractHeadView.getAddress().setText(address);
            }
            if (!TextUtils.isEmpty(roomHouseBaen.getName())) {
                contractHeadView.getRoomNumberTv().setText(roomHouseBaen.getName() + "房");
            }

            if (mContractBean == null) {
                mContractBean = new ContractBean();
            }
            mContractBean.setHouse(roomHouseBaen);
        }
    }


    /**
     * Creates mContractBean on first use. Only setContractRefer puts a house on the view mode, so
     * only that path sets the contract's house here; the other callers already hold a contract
     * with its house.
     */
    private void setNewContractHeadView(ContractHeadViewMode mContractHeadViewMode) {
        if (mContractBean == null) {
            mContractBean = new ContractBean();
        }
        if (mContractHeadViewMode.getHouseBaen() != null) {
            mContractBean.setHouse(mContractHeadViewMode.getHouseBaen());
        }
        if (mContractHeadViewMode != null) {
            // A verified flag of 1 shows the authentication badge; any other value hides it.
            newHeadView.getAuthentication().setVisibility(mContractHeadViewMode.getVerified() == 1 ? View.VISIBLE : View.GONE);
            newHeadView.getBaseControllerTv().setText(mContractHeadViewMode.getFullname());
            newHeadView.getBasePhoneNumberTv().setText(mContractHeadViewMode.getMobile());//获取手机号码
            newHeadView.getRoomNum().setText(mContractHeadViewMode.getRoomName());
            newHeadView.getBaseHouseAddressTv().setText(mContractHeadViewMode.getHouseAddress());
        }
    }


    /**
     * Draws the main tenant panel from mContractBean's bUser. It always swaps the add prompt for
     * the filled panel, even when mContractBean is null; in that case nothing else is set.
     */
    protected void setContractHouseTenant() {
        contractHouseTenant.setVisibility(View.VISIBLE);
        tenantInfoHintview.setVisibility(View.GONE);
        if (mContractBean != null) {
            if (mode != 2) {
                // Outside mode 2, the edit link reopens the tenant editor prefilled from the
                // contract. onActivityResult handles its answer in the isHaveContractRequestCode
                // case.
                contractHouseTenant.getUpdatetv().setVisibility(View.VISIBLE);
                contractHouseTenant.getUpdatetv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TenantInfoBean tenantInfoBean1 = new TenantInfoBean();
                        tenantInfoBean1.setPaperFiles(mContractBean.getPaperFilesCollection());
                        tenantInfoBean1.setTenantCount(mContractBean.getTenantCount());
                        tenantInfoBean1.setDepositFile(mContractBean.getDepositFile());
                        tenantInfoBean1.setContractUser(mContractBean.getbUser());
                        AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(HouseInfoDetailsActiviy.this, tenantInfoBean1, AppConfig.isHaveContractRequestCode);
                    }
                });
            } else {
                contractHouseTenant.getUpdatetv().setVisibility(View.GONE);
            }
            contractHouseTenant.getTenantnum().setText(mContractBean.getTenantCount() + "人");
            // These handlers read mContractBean only when tapped, so they show the deposit file
            // and paper contract current at that moment.
            contractHouseTenant.getClinkviewdeposit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mContractBean.getDepositFile())) {
                        ViewPhotosActivity.toViewPhotosActivity(mActivity, mContractBean.getDepositFile());
                    } else {
                        toastShow("没有上传押金条");
                    }
                }
            });
            contractHouseTenant.getSeeelectroniccontract().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContractBean.getPaperFilesCollection() != null && mContractBean.getPaperFilesCollection().size() > 0) {
                        ArrayList<String> list = new ArrayList<String>();
                        list.addAll(mContractBean.getPaperFilesCollection());
                        ViewPhotosActivity.toViewPhotosActivity(mActivity, list);
                    } else {
                        toastShow("没有上传纸质合同");
                    }
                }
            });
            // bUser is captured here, so the call, ID and door handlers keep this user until the
            // next redraw installs new ones.
            final ContractUser bUser = mContractBean.getbUser();
            if (bUser != null) {
                if (!TextUtils.isEmpty(bUser.getIdNumber())) {
                    contractHouseTenant.getIdcardnumber().setText(bUser.getIdNumber());
                } else {
                    contractHouseTenant.getIdcardnumber().setText("无");
                }
                if (!TextUtils.isEmpty(bUser.getFullname())) {
                    contractHouseTenant.getTenantnametv().setText(bUser.getFullname());
                }
                if (!TextUtils.isEmpty(bUser.getMobile())) {
                    contractHouseTenant.getTenantphone().setText(bUser.getMobile());
                }
                contractHouseTenant.getCallPhoneIv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bUser.getMobile())) {
                            AppRentUtils.callPhone(mActivity, bUser.getMobile());
                        }
                    }
                });


                contractHouseTenant.getSeeidcardnumber().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<String>();
                        // Front and back ID images are added only when present. For example, with
                        // only a front file, the viewer opens with one image.
                        if (!TextUtils.isEmpty(bUser.getIdFaceFile())) {
                            list.add(bUser.getIdFaceFile());
                        }
                        if (!TextUtils.isEmpty(bUser.getIdBackFile())) {
                            list.add(bUser.getIdBackFile());
                        }
                        if (list.size() > 0) {
                            ViewPhotosActivity.toViewPhotosActivity(mActivity, list);
                        } else {
                            toastShow(R.string.notphoto);
                        }

                    }
                });
                // Without a card number, "无" is shown and the door switch is hidden.
                if (!TextUtils.isEmpty(bUser.getCardNumber())) {
                    contractHouseTenant.getDoornumbertv().setText(bUser.getCardNumber());
                    contractHouseTenant.getDoorswitchbtn().setVisibility(View.VISIBLE);
                } else {
                    contractHouseTenant.getDoornumbertv().setText("无");
                    contractHouseTenant.getDoorswitchbtn().setVisibility(View.GONE);
                }
                // The switch is enabled only in mode 2. It is checked when locked is 0, and a
                // toggle sends 0 for checked and 1 for unchecked, so switch state and locked value
                // stay in step. The listener is attached after setChecked, so drawing the panel
                // sends no request.
                if (mode == 2 || mode == 1) {
                    if (mode == 1) {
                        contractHouseTenant.getDoorswitchbtn().setEnabled(false);
                    } else {
                        contractHouseTenant.getDoorswitchbtn().setEnabled(true);
                    }

                    if (bUser.getLocked() == 0) {
                        contractHouseTenant.getDoorswitchbtn().setChecked(true);
                    } else {
                        contractHouseTenant.getDoorswitchbtn().setChecked(false);
                    }
                    contractHouseTenant.getDoorswitchbtn().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            presenter.openOrLockDoor(mContractBean.getContractId(), bUser.getCardNumber(), isChecked ? 0 : 1);
                        }
                    });
                } else if (mode == 0) {
                    // A new contract has no lock state yet, so the switch shows checked and cannot
                    // be changed.
                    contractHouseTenant.getDoorswitchbtn().setChecked(true);
                    contractHouseTenant.getDoorswitchbtn().setEnabled(false);
                }
            }
        }

    }

    /**
     * Rebuilds the co-tenant section. Mode 2, and mode 1 before any editor result, append the
     * contract's tenants to mTenants, each wrapped in a TenantInfoBean. Otherwise modes 1 and 0
     * use mTenants as it stands. Each branch ends by rebuilding the adapter, and any exception,
     * such as a null mContractBean, is caught and printed.
     */
    protected void setOtherTenantLvData() {
        try {
            KLog.d("dlh", "---mode--->" + mode);
            if (mode == 2) {
                otherTenantView.setVisibility(View.GONE);
                List<ContractUser> contractUsers = mContractBean.getTenants();
                if (contractUsers != null && contractUsers.size() > 0) {
                    for (int i = 0; i < contractUsers.size(); i++) {
                        TenantInfoBean t = new TenantInfoBean();
                        t.setContractUser(contractUsers.get(i));
                        mTenants.add(t);
                    }
                    otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                    otherTenantLv.setVisibility(View.VISIBLE);
                } else {
                    otherTenantSubtitleBar.setVisibility(View.GONE);
                    otherTenantLv.setVisibility(View.GONE);
                }
                setDateAdapter();
            } else if (mode == 1) {
                // isRequest turns true on the first editor result; from then on the edited
                // mTenants is the source.
                if (!isRequest) {
                    List<ContractUser> contractUsers = mContractBean.getTenants();
                    if (contractUsers != null && contractUsers.size() > 0) {
                        for (int i = 0; i < contractUsers.size(); i++) {
                            TenantInfoBean t = new TenantInfoBean();
                            t.setContractUser(contractUsers.get(i));
                            mTenants.add(t);
                        }
                        otherTenantView.setVisibility(View.GONE);
                        otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                        otherTenantLv.setVisibility(View.VISIBLE);
                    } else {
                        // The contract has no co-tenants, so the add prompt replaces the list
                        // while the subtitle stays.
                        otherTenantView.setVisibility(View.VISIBLE);
                        otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                        otherTenantLv.setVisibility(View.GONE);
                    }
                } else {
                    if (mTenants.size() <= 0) {
                        otherTenantView.setVisibility(View.VISIBLE);
                        otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                        otherTenantLv.setVisibility(View.GONE);
                    } else {
                        otherTenantView.setVisibility(View.GONE);
                        otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                        otherTenantLv.setVisibility(View.VISIBLE);
                    }
                }
                setDateAdapter();
            } else if (mode == 0) {
                if (mTenants.size() > 0) {
                    otherTenantView.setVisibility(View.GONE);
                    otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                    otherTenantLv.setVisibility(View.VISIBLE);
                } else {
                    otherTenantView.setVisibility(View.VISIBLE);
                    otherTenantSubtitleBar.setVisibility(View.VISIBLE);
                    otherTenantLv.setVisibility(View.GONE);
                }
                setDateAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unwraps the contract users from the tenant rows in order, skipping rows without one. Null or
     * empty input gives an empty list. Example: three rows whose middle user is null give a
     * two-element list.
     */
    private List<ContractUser> getOtherContractUsers(List<TenantInfoBean> t) {
        List<ContractUser> others = new ArrayList<>();
        if (t != null && t.size() > 0) {
            for (TenantInfoBean c : t) {
                if (c.getContractUser() != null) {
                    others.add(c.getContractUser());
                }
            }
        }
        return others;
    }


    /**
     * A new adapter is built over the mTenants list itself, so each call rebinds every row to the
     * current list contents.
     */
    private void setDateAdapter() {
        final Adapter<TenantInfoBean> adapter = new Adapter<TenantInfoBean>(mActivity, mTenants, new int[]{R.layout.house_tenant_info_item}) {
            @Override
            protected void convert(final AdapterHelper helper, final TenantInfoBean t) {
                final ContractUser item = t.getContractUser();
                helper.setText(R.id.tenant_name_tv, item.getFullname());
                SwitchButton mSwitchButton = helper.getView(R.id.door_switch_btn);

                // isChild 0 shows the phone, ID number, call action and ID photo action. Any other
                // value hides them and labels the row as a child.
                if (item.getIsChild() == 0) {
                    helper.getView(R.id.child_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tenant_num_layout).setVisibility(View.GONE);
                    helper.setText(R.id.tenantphone, item.getMobile());
                    helper.setText(R.id.idcard_number, item.getIdNumber());
                    helper.getView(R.id.call_phone_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRentUtils.callPhone(mActivity, item.getMobile());
                        }
                    });
                    helper.getView(R.id.see_idcard_number).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<String>();
                            if (!TextUtils.isEmpty(item.getIdFaceFile())) {
                                list.add(item.getIdFaceFile());
                            }
                            if (!TextUtils.isEmpty(item.getIdBackFile())) {
                                list.add(item.getIdBackFile());
                            }
                            if (list.size() > 0) {
                                ViewPhotosActivity.toViewPhotosActivity(mActivity, list);
                            } else {
                                toastShow(R.string.notphoto);
                            }
                        }
                    });
                } else {
                    helper.getView(R.id.child_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tenant_num_layout).setVisibility(View.VISIBLE);

                    ((TextView) helper.getView(R.id.tenant_num_hint)).setText("人员类型：");
                    ((TextView) helper.getView(R.id.tenant_num)).setText("儿童");
                }


                if (!TextUtils.isEmpty(item.getCardNumber())) {
                    helper.setText(R.id.door_number_tv, item.getCardNumber());
                    mSwitchButton.setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.door_number_tv, "无");
                    mSwitchButton.setVisibility(View.GONE);
                }

                // Co-tenant rows never show the deposit link.
                helper.getView(R.id.see_electronic_deposit_layout).setVisibility(View.GONE);


                //操作
                if (mode != 2) {
                    // Edit stores the row position as both id and addDelete, so a save result
                    // replaces that index in mTenants and a delete result removes it. Example:
                    // tapping the third row sends id 2.
                    helper.getView(R.id.update_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            t.setId(helper.getPosition());
                            t.setAddDelete(helper.getPosition());
                            AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(HouseInfoDetailsActiviy.this, t, AppConfig.notHaveContractRequestCode);
                        }
                    });
                } else {
                    helper.getView(R.id.update_tv).setVisibility(View.GONE);
                }


                // Same door switch rules as the main tenant: enabled only in mode 2, checked when
                // locked is 0, and fixed as checked in mode 0.
                if (mode == 2 || mode == 1) {
                    if (mode == 1) {
                        mSwitchButton.setEnabled(false);
                    } else {
                        mSwitchButton.setEnabled(true);
                    }

                    if (item.getLocked() == 0) {
                        mSwitchButton.setChecked(true);
                    } else {
                        mSwitchButton.setChecked(false);
                    }
                    mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Uses the contract id read at toggle time together with this row's
                            // card number.
                            presenter.openOrLockDoor(mContractBean.getContractId(), item.getCardNumber(), isChecked ? 0 : 1);
                        }
                    });
                } else if (mode == 0) {
                    mSwitchButton.setChecked(true);
                    mSwitchButton.setEnabled(false);
                }
            }
        };
        otherTenantLv.setAdapter(adapter);
    }

    /**
     * Room and cost panel. With a contract, the filled panel replaces the add prompt; without one,
     * the prompt comes back. Amounts of zero or less show fixed zero text instead of the formatted
     * number.
     */
    protected void setRoomView() {
        if (mContractBean != null) {
            roomInfo.setVisibility(View.VISIBLE);
            roomLayout.setVisibility(View.VISIBLE);
            roomLayoutHintview.setVisibility(View.GONE);
            if (mode == 2) {
                roomInfo.getUpdateRoomInfoTv().setVisibility(View.GONE);
            } else {
                roomInfo.getUpdateRoomInfoTv().setVisibility(View.VISIBLE);
                roomInfo.getUpdateRoomInfoTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the renewal flag to the editor through the contract itself.
                        mContractBean.setNenewContractBean(isNenewContractBean);
                        AddRoomInfoActivity.toAddRoomInfoActivity(mActivity, mContractBean);
                    }
                });
            }

            if (!TextUtils.isEmpty(mContractBean.getHouseLayout())) {
                roomInfo.getApartmentLayoutTv().setText(mContractBean.getHouseLayout());
            }

            // Area is printed by plain string conversion, e.g. 45.5 shows "45.5"; zero or less
            // shows "0.00".
            if (mContractBean.getHouseArea() > 0) {
                roomInfo.getAcreageTv().setText("" + mContractBean.getHouseArea());
            } else {
                roomInfo.getAcreageTv().setText("0.00");
            }

            if (mContractBean.getRent() > 0) {
                roomInfo.getRentMoneyTv().setText(decimalFormat.format(mContractBean.getRent()) + "元");
            } else {
                roomInfo.getRentMoneyTv().setText("0.00元");
            }


           // The bill start and end row appears only for a new contract, and only with a non-empty
           // bill date is its text set.
           if (mode == 0) {
               roomInfo.getBillStartEndDate().setVisibility(View.VISIBLE);
               if(!TextUtils.isEmpty(mContractBean.getBillDate())){
                   roomInfo.getBillStartEndDate().getTvContext().setText(mContractBean.getBillDate());
               }
            }else {
               roomInfo.getBillStartEndDate().setVisibility(View.GONE);
           }

            // rentType is used as an index into lease_type_array, so it must lie within that
            // array's bounds.
            List<String> lease = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
            roomInfo.getLeaseModeTv().setText(lease.get(mContractBean.getRentType()));
            if (mContractBean.getCostWater() > 0) {
                roomInfo.getCostWater().getTvContext().setText(decimalFormat.format(mContractBean.getCostWater()) + "元");
            } else {
                roomInfo.getCostWater().getTvContext().setText("0.00元");
            }
            if (mContractBean.getCostElectric() > 0) {
                roomInfo.getCostElectric().getTvContext().setText(decimalFormat.format(mContractBean.getCostElectric()) + "元");
            } else {
                roomInfo.getCostElectric().getTvContext().setText("0.00元");
            }

            if (mContractBean.getCostTv() > 0) {
                roomInfo.getCostTv().getTvContext().setText(decimalFormat.format(mContractBean.getCostTv()) + "元");
            } else {
                roomInfo.getCostTv().getTvContext().setText("0.00元");
            }

            if (mContractBean.getCostInternet() > 0) {
                roomInfo.getCostInternet().getTvContext().setText(decimalFormat.format(mContractBean.getCostInternet()) + "元");
            } else {
                roomInfo.getCostInternet().getTvContext().setText("0.00元");
            }
            if (mContractBean.getCostPm() > 0) {
                roomInfo.getCostPm().getTvContext().setText(decimalFormat.format(mContractBean.getCostPm()) + "元");
            } else {
                roomInfo.getCostPm().getTvContext().setText("0.0元");
            }
            if (!TextUtils.isEmpty(mContractBean.getCostDescription())) {
                roomInfo.getCostDescription().setText(mContractBean.getCostDescription());
            } else {
                roomInfo.getCostDescription().setText("无");
            }
            List<String> depositFormArray = Arrays.asList(getResources().getStringArray(R.array.deposit_form_array));
            // depositType indexes deposit_form_array; a negative value leaves the previous text in
            // place.
            if (mContractBean.getDepositType() >= 0) {
                roomInfo.getDepositFormTv().setText((depositFormArray.get(mContractBean.getDepositType())));
            }
            if (mContractBean.getDeposit() > 0) {
                roomInfo.getDepositTv().setText(decimalFormat.format(mContractBean.getDeposit()) + "元");
            } else {
                roomInfo.getDepositTv().setText("0.00元");
            }

            if (!TextUtils.isEmpty(mContractBean.getStartDate())) {
                roomInfo.getRentTimeTv().setText(mContractBean.getStartDate());
            }
            if (!TextUtils.isEmpty(mContractBean.getEndDate())) {
                roomInfo.getExpirationDateOfContractTv().setText(mContractBean.getEndDate());
            }
            // The term row needs both dates. The month count comes from RentDateUtils.getNewTerm2
            // and is shown with a "个月" suffix.
            if (!TextUtils.isEmpty(mContractBean.getStartDate()) && !TextUtils.isEmpty(mContractBean.getEndDate())) {
                LabeText labeText = roomInfo.getTermLableText();
                labeText.getTvContext().setText(RentDateUtils.getNewTerm2(mContractBean.getStartDate(), mContractBean.getEndDate()) + "个月");
            }

            // A billing day of 5 shows "每月5号"; zero or less leaves the row unchanged.
            if (mContractBean.getBillingDay() > 0) {
                roomInfo.getNextTimeRentTv().setText("每月" + mContractBean.getBillingDay() + "号");
            }
        } else {
            roomInfo.setVisibility(View.GONE);
            roomLayout.setVisibility(View.GONE);
            roomLayoutHintview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Facility panel. It always replaces the add prompt, even when mContractBean is null. Meter
     * readings are stored on the contract, so the edit link copies them into the facility bean
     * before opening AddRoomConfigActivity.
     */
    protected void setRoomConfig() {
        roomConfigHitview.setVisibility(View.GONE);
        roomConfig.setVisibility(View.VISIBLE);
        if (mode == 2) {
            roomConfig.getmRoomConfigUpdateTv().setVisibility(View.GONE);
        } else {
            roomConfig.getmRoomConfigUpdateTv().setVisibility(View.VISIBLE);
            roomConfig.getmRoomConfigUpdateTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContractBean != null) {
                        FacilitieBean facilitieBean = mContractBean.getFacilitie();
                        if (facilitieBean == null) {
                            facilitieBean = new FacilitieBean();
                        }
                        facilitieBean.setRecordWater(mContractBean.getRecordWater());
                        facilitieBean.setRecordElectric(mContractBean.getRecordElectric());
                        AddRoomConfigActivity.toAddRoomConfigActivity(mActivity, facilitieBean);
                    }
                }
            });
        }
        // With a facility list, both the bedroom and living room grids get it, and the bedroom
        // grid stays non-clickable. An empty extends text shows "无".
        if (mContractBean != null) {
            FacilitieBean facilitie = mContractBean.getFacilitie();
            if (facilitie != null) {
                if (!TextUtils.isEmpty(facilitie.getExtends())) {
                    roomConfig.getmRoomOtherConfig().setText(facilitie.getExtends());
                } else {
                    roomConfig.getmRoomOtherConfig().setText("无");
                }
                roomConfig.getmBedroomConfiguration().setClickableAll(false);
                if (facilitie.getList() != null) {
                    roomConfig.getmBedroomConfiguration().setStringList(facilitie.getList());
                    roomConfig.getmLivingRoomConfiguration().setStringList(facilitie.getList());
                }
                if (facilitie.getList() != null && facilitie.getList().size() > 0) {
                    roomConfig.getmBedroomConfiguration().setStringList(facilitie.getList());
                    roomConfig.getmBedroomConfiguration().setClickableAll(false);
                }
            }
            // Readings of zero or less show "0.00"; positive readings go through decimalFormat.
            if (mContractBean.getRecordWater() > 0) {
                roomConfig.getmWaterMeterReading().setText(decimalFormat.format(mContractBean.getRecordWater()));
            } else {
                roomConfig.getmWaterMeterReading().setText("0.00");
            }
            if (mContractBean.getRecordElectric() > 0) {
                roomConfig.getmMeterReading().setText(decimalFormat.format(mContractBean.getRecordElectric()));
            } else {
                roomConfig.getmMeterReading().setText("0.00");
            }

        }
    }

    @Override
    protected void setNotStatusBar() {

    }


    /**
     * Butter Knife click handler for the add prompts, the submit button and the two photo links.
     */
    @OnClick({R.id.tenant_info_hintview, R.id.room_layout_hintview, R.id.room_config_hitview, R.id.ok_rent_btn, R.id.see_idcard_number, R.id.see_electronic_contract, R.id.other_tenant_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tenant_info_hintview:
                TenantInfoBean rentTenant = new TenantInfoBean();
                // An id of -1 marks a main tenant entry started with an empty user.
                rentTenant.setId(-1);
                rentTenant.setContractUser(new ContractUser());
                AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(this, rentTenant, AppConfig.isHaveContractRequestCode);
                break;
            case R.id.other_tenant_view:
                TenantInfoBean tenantInfoBean = new TenantInfoBean();
                // An id equal to the current list size makes the save result append a new row,
                // while a row edit passes its position instead. Example: with two co-tenants, the
                // new one gets id 2.
                tenantInfoBean.setId(mTenants.size());
                tenantInfoBean.setAddDelete(-1);
                tenantInfoBean.setContractUser(new ContractUser());
                AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(this, tenantInfoBean, AppConfig.notHaveContractRequestCode);
                break;
            case R.id.room_layout_hintview:
                if (mContractBean != null) {
                    // A deposit type of zero or less is raised to 1 before the editor opens. If no
                    // contract exists yet, the editor receives null.
                    if (mContractBean.getDepositType() <= 0) {
                        mContractBean.setDepositType(1);
                    }
                }
                AddRoomInfoActivity.toAddRoomInfoActivity(mActivity, mContractBean);
                break;
            case R.id.room_config_hitview:
                // Opens the facility editor empty; its answer lands in the
                // AddRoomConfigActivity.requestCode case.
                AddRoomConfigActivity.toAddRoomConfigActivity(mActivity, null);
                break;
            case R.id.ok_rent_btn:
                // initView shows this button only in mode 0, so the contractCreate branch is the
                // one this screen reaches. In either branch checkSubmit runs first, and after
                // confirmation mTenants replaces the contract's tenant list.
                if (mode == 1) {
                    if (checkSubmit()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("你确定发送给租客吗？")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                mContractBean.setTenants(getOtherContractUsers(mTenants));
                                                presenter.setAgreeToRenew(mContractBean);
                                            }
                                        }).setNegativeButton("取消",
                                null).show();
                    }
                } else {
                    if (checkSubmit()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("确认生成合同并出租吗？")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                mContractBean.setTenants(getOtherContractUsers(mTenants));
                                                presenter.contractCreate(mContractBean);
                                            }
                                        }).setNegativeButton("取消",
                                null).show();
                    }
                }
                break;
            case R.id.see_idcard_number:
                // These bound ids open the photo viewer without passing any images.
                ViewPhotosActivity.toViewPhotosActivity(mActivity);
                break;
            case R.id.see_electronic_contract:
                ViewPhotosActivity.toViewPhotosActivity(mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * Warns when RentDateUtils.compareDate returns 1 for today against the end date, both read as
     * yyyy-MM-dd, unless the contract state is 4. The dialog's OK dials the tenant's mobile.
     */
    private void expire(final ContractBean contractBean) {
        if (RentDateUtils.compareDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"), contractBean.getEndDate(), "yyyy-MM-dd") == 1) {
            if (contractBean.getState() != 4) {
                CommonDialog commonDialog = new CommonDialog(mActivity, R.style.AlertDialogStyle);
                commonDialog.setCommonDialogTitle(R.string.hint);
                commonDialog.setMsgtitle("合同已到期");
                commonDialog.setMsgcontext("请致电租户协商续租或退房");
                commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClickListener(View v) {
                        AppRentUtils.callPhone(mActivity, contractBean.getbUser().getMobile());
                    }
                });
                commonDialog.show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode rather than requestCode, so each editor is recognised by the
        // code it returns. Any result, even an unhandled one, sets isRequest and makes sure
        // mContractBean exists.
        super.onActivityResult(requestCode, resultCode, data);
        isRequest = true;
        if (mContractBean == null) {
            mContractBean = new ContractBean();
        }
        switch (resultCode) {
            case AppConfig.isHaveContractRequestCode:
                if (data != null) {
                    TenantInfoBean tenantInfoBean = (TenantInfoBean) data.getSerializableExtra("TenantInfoBean_key");
                    if (tenantInfoBean != null) {
                        if (tenantInfoBean.getContractUser() != null) {
                            // Tenant editor result: the user, deposit file, count and paper files
                            // are written to the contract. An empty deposit becomes "" and a count
                            // of zero or less becomes 0.
                            mContractBean.setbUser(tenantInfoBean.getContractUser());
                        }
                        if (!TextUtils.isEmpty(tenantInfoBean.getDepositFile())) {
                            mContractBean.setDepositFile(tenantInfoBean.getDepositFile());
                        } else {
                            mContractBean.setDepositFile("");
                        }
                        if (tenantInfoBean.getTenantCount() > 0) {
                            mContractBean.setTenantCount(tenantInfoBean.getTenantCount());
                        } else {
                            mContractBean.setTenantCount(0);
                        }
                        mContractBean.setPaperFilesCollection(tenantInfoBean.getPaperFiles());
                        setContractHouseTenant();
                    }
                }
                break;
            case DELETE_RESULTCODE:
                if (data != null) {
                    TenantInfoBean tenantInfoBean = (TenantInfoBean) data.getSerializableExtra("TenantInfoBean_key");
                    if (tenantInfoBean != null) {
                        if (tenantInfoBean.getContractUser() != null) {
                            KLog.d("dlh", "-DELETE_RESULTCODE-id--->" + tenantInfoBean.getId());
                            // The returned bean's id is used as a list index, matching the row
                            // position the adapter stored on edit.
                            if (mTenants.get(tenantInfoBean.getId()) != null) {
                                mTenants.remove(tenantInfoBean.getId());
                            }
                            setOtherTenantLvData();
                        }
                    }
                }
                break;
            case SAVE_ADD_RESULTCODE:
                if (data != null) {
                    TenantInfoBean tenantInfoBean = (TenantInfoBean) data.getSerializableExtra("TenantInfoBean_key");
                    if (tenantInfoBean != null) {
                        if (tenantInfoBean.getContractUser() != null) {
                            KLog.d("dlh", "-SAVE_ADD_RESULTCODE-id--->" + tenantInfoBean.getId());
                            // An id at or past the end appends; otherwise it replaces. Example:
                            // with three rows, id 3 appends a fourth and id 1 overwrites the
                            // second. The editor then reopens for another tenant with id equal to
                            // the new size.
                            if (tenantInfoBean.getId() >= mTenants.size()) {
                                mTenants.add(tenantInfoBean);
                            } else {
                                mTenants.set(tenantInfoBean.getId(), tenantInfoBean);
                            }
                            setOtherTenantLvData();
                            TenantInfoBean tenantInfoBean1 = new TenantInfoBean();
                            ContractUser contractUser = new ContractUser();
                            tenantInfoBean1.setId(mTenants.size());
                            tenantInfoBean1.setAddDelete(-1);
                            tenantInfoBean1.setContractUser(contractUser);
                            AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(mActivity, tenantInfoBean1, AppConfig.notHaveContractRequestCode);
                        }
                    }
                }
                break;
            case AppConfig.notHaveContractRequestCode:
                if (data != null) {
                    TenantInfoBean tenantInfoBean = (TenantInfoBean) data.getSerializableExtra("TenantInfoBean_key");
                    if (tenantInfoBean != null) {
                        if (tenantInfoBean.getContractUser() != null) {
                            // Plain save: the same append-or-replace by id, without reopening the
                            // editor.
                            if (tenantInfoBean.getId() >= mTenants.size()) {
                                mTenants.add(tenantInfoBean);
                            } else {
                                mTenants.set(tenantInfoBean.getId(), tenantInfoBean);
                            }
                            setOtherTenantLvData();
                        }
                    }
                }
                break;
            case AddRoomConfigActivity.requestCode:
                if (data != null) {
                    // A null facility clears it and resets both meter readings to 0; a non-null
                    // one brings its readings onto the contract.
                    FacilitieBean addRoomInfo = (FacilitieBean) data.getSerializableExtra("addRoomConfigKey");
                    if (addRoomInfo != null) {
                        mContractBean.setFacilitie(addRoomInfo);
                        mContractBean.setRecordWater(addRoomInfo.getRecordWater());
                        mContractBean.setRecordElectric(addRoomInfo.getRecordElectric());
                    } else {
                        mContractBean.setFacilitie(addRoomInfo);
                        mContractBean.setRecordWater(0);
                        mContractBean.setRecordElectric(0);
                    }
                    setRoomConfig();
                }
                break;
            case AddRoomInfoActivity.requestCode:
                if (data != null) {
                    // Only the room, cost, deposit, date and billing fields are copied. The
                    // contract id, house and tenants of mContractBean stay as they were.
                    addRoomInfo = (ContractBean) data.getSerializableExtra("addRoomInfoKey");
                    if (addRoomInfo != null) {
                        mContractBean.setHouseLayout(addRoomInfo.getHouseLayout());
                        mContractBean.setHouseArea(addRoomInfo.getHouseArea());
                        mContractBean.setRentType(addRoomInfo.getRentType());
                        mContractBean.setRent(addRoomInfo.getRent());
                        mContractBean.setCostWater(addRoomInfo.getCostWater());
                        mContractBean.setCostElectric(addRoomInfo.getCostElectric());
                        mContractBean.setCostTv(addRoomInfo.getCostTv());
                        mContractBean.setCostInternet(addRoomInfo.getCostInternet());
                        mContractBean.setCostPm(addRoomInfo.getCostPm());
                        mContractBean.setCostDescription(addRoomInfo.getCostDescription());
                        mContractBean.setDepositType(addRoomInfo.getDepositType());
                        mContractBean.setDeposit(addRoomInfo.getDeposit());
                        mContractBean.setStartDate(addRoomInfo.getStartDate());
                        mContractBean.setEndDate(addRoomInfo.getEndDate());
                        mContractBean.setBillingDay(addRoomInfo.getBillingDay());
                        mContractBean.setBillDate(addRoomInfo.getBillDate());
                        setRoomView();
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.right_lable)
    public void onClick() {
        // Confirm for mode 1. It returns mContractBean, with mTenants as its tenants, to the
        // caller using requestCode as the result code. It does not run checkSubmit or call the
        // presenter.
        Intent intent = new Intent();
        mContractBean.setTenants(getOtherContractUsers(mTenants));
        intent.putExtra(CONTRACT_BEAN_KEY, mContractBean);
        setResult(requestCode, intent);
        finish();
    }
}
