/*
 * Shows a paged, pull-to-refresh list of bills fetched with the "debt" filter for the unit picked
 * in the host activity's quick-query view, and lets the user act on each bill. A refresh or
 * load-more gesture asks BillPresenter for data, and the presenter answers through the IBillView
 * callbacks (setRefreshDates, setLoadMoreDates, setResult), which fill the adapter and stop the
 * spinners. Each row can confirm rent receipt or toggle the door lock through the presenter and
 * then updates itself in place. The bottom button sends one rent reminder per day for every loaded
 * bill, and that day is remembered in SystemPreferences under "PressPaymentKey".
 */
package com.obdania.renthouse.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.DisplayBillDetailsActivity;
import com.obdania.renthouse.activity.PayRentViewActivity;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.iview.IBillView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.NotSendBillBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.presenter.BillPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.CommonDialog;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 待收账单
 */

public class UnpaidBillFragment extends BaseFragment<BillPresenter> implements IBillView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.push_to_rent_iv)
    ImageView pushToRentIv;
    @BindView(R.id.push_to_rent_tv)
    TextView pushToRentTv;
    @BindView(R.id.push_to_rent_layout)
    LinearLayout pushToRentLayout;
    @BindView(R.id.bootom_linearlayout)
    LinearLayout bootomLinearLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.total_tv)
    TextView totalTv;

    private Adapter<BillBean> adapter;
    /**
     * Start offset for a refresh; nothing here changes it, so a refresh always asks for the first
     * page from offset 0.
     */
    private int index = 0;
    /**
     * Page size used by both refresh and load-more requests.
     */
    private int count = 10;
    /**
     * Unit whose bills are listed; it starts at 0 and is replaced by the quick-query selection,
     * and a negative value makes onRefresh show the empty view instead of requesting data.
     */
    private int mUnitId = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.unpaid_bill_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new BillPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        emptyOrErrorView.setVisibility(View.VISIBLE);
        bootomLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof PayRentViewActivity) {
            initFragmentQuickQueryView(((PayRentViewActivity) getActivity()).getRenewQueryView(), new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId, int unitId) {
                    mUnitId = unitId;
                    // setRefreshing(true) is posted to the layout's own queue instead of being
                    // called directly, and the refreshing state is what leads to onRefresh sending
                    // the request.
                    swipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        if (mUnitId >= 0) {
            presenter.getPaidBillRefreshDates(mUnitId, "debt", index, count, 0, 0, "");
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            emptyOrErrorView.setVisibility(View.VISIBLE);
            bootomLinearLayout.setVisibility(View.GONE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (adapter != null && adapter.getSize() > 0) {
            presenter.getPaidBillLoadMoreDates(mUnitId, "debt", adapter.getSize(), count, 0, 0, "");
        } else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void setRefreshDates(List<BillBean> roomBeanList) {
        if (roomBeanList != null && roomBeanList.size() > 0) {
            adapter = new Adapter<BillBean>(getActivity(), roomBeanList, new int[]{R.layout.unpaid_bill_fragment_layout_item}) {
                @Override
                protected void convert(final AdapterHelper helper, final BillBean item) {

                    final ContractBean contractBean = item.getContract();
                    final RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                    final Units units = roomHouseBaen.getUnit();
                    // The label is the community name followed by the unit name, or the unit name
                    // alone; INVISIBLE rather than GONE keeps the row layout the same when there
                    // is no unit.
                    if (units != null && !TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        final CommunityBean communityBean = units.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                            helper.setText(R.id.units_name, communityBean.getName() + units.getName());
                        } else {
                            helper.setText(R.id.units_name, units.getName());
                        }

                    } else {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }
                    final ContractUser contractUser = contractBean.getbUser();
                    final String buildingnum = roomHouseBaen.getName() + "房";
                    helper.setText(R.id.building_num, buildingnum);
                    helper.setText(R.id.name, contractUser.getFullname());
                    helper.getView(R.id.call_phone_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AppRentUtils.callPhone(getActivity(), contractUser.getMobile());
                        }
                    });
                    helper.setText(R.id.rent_money, decimalFormat.format(item.getCostTotal()));
                    // Transfer channel 1 is shown as a bank transfer and any other value as cash;
                    // state 4 shows the confirmed green color and a pressed, non-clickable receipt
                    // icon.
                    helper.setText(R.id.delivery_mode, item.getTransferChannel() == 1 ? "转账交租" : "现金交租");
                    helper.setTextColor(R.id.delivery_mode, item.getState() == 4 ? getActivity().getResources().getColor(R.color.color_6fba2c) : getActivity().getResources().getColor(R.color.color_909090));
                    if (item.getState() == 4) {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon_press);
                        helper.getView(R.id.ok_rent).setClickable(false);
                    } else {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon);
                        KLog.d("dlh", "---->item--getBillId--" + item.getBillId());
                        helper.getView(R.id.ok_rent).setClickable(true);
                        helper.getView(R.id.ok_rent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                onClickOkRent(buildingnum, item);
                            }
                        });
                    }
                    // Parsed as (state != 4 && check(item)) || locked != 0: a locked contract
                    // always shows the button, e.g. locked 1 with state 4 stays visible, while
                    // locked 0 with state 4 hides it.
                    helper.setImageResource(R.id.open_door, contractBean.getLocked() == 1 ? R.drawable.lock_door_icon : R.drawable.open_door_icon);
                    helper.getView(R.id.open_door).setVisibility(item.getState() != 4 && check(item) || contractBean.getLocked() != 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.open_door).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final CommonDialog commonDialog = new CommonDialog(getContext(), R.style.ActivityDialogStyle);
                            commonDialog.setCommonDialogTitle(R.string.hint);
                            commonDialog.setMsgtitle(buildingnum);
                            // The dialog text, the value sent and the result toast all read the
                            // lock flag before it is flipped: locked 1 sends 0 to unlock, any
                            // other value sends 1 to lock.
                            commonDialog.setMsgcontext(contractBean.getLocked() == 1 ? "确认收到房租解锁门禁吗？" : "确认锁定门禁吗？");
                            commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClickListener(View v) {
                                    commonDialog.dismiss();
                                    presenter.openOrLockDoor(item.getContract().getContractId(), 0, contractBean.getLocked() == 1 ? 0 : 1, new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            BaseBean baseBean = (BaseBean) object;
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                toastShow(contractBean.getLocked() == 1 ? "解锁门禁成功" : "锁定门禁成功");
                                                // The flag is flipped locally only after the server
                                                // reports success, and notifyDataSetChanged rebinds
                                                // the row so the icon and visibility follow the new
                                                // value.
                                                contractBean.setLocked(contractBean.getLocked() == 1 ? 0 : 1);
                                                notifyDataSetChanged();
                                            } else {
                                                toastShow(baseBean.getMessage());
                                            }

                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            toastShow(contractBean.getLocked() == 1 ? "解锁门禁失败" : "锁定门禁失败");

                                        }
                                    });
                                }
                            });
                            commonDialog.show();

                        }
                    });


                }

            };
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BillBean billBean = adapter.getItem(position);
                    // Tapping a row opens the bill details with mode 1 and the tapped bill.
                    DisplayBillDetailsActivity.toDisplayBillDetailsActivity(getActivity(), 1, billBean);
                }
            });
            // Sets the reminder button's background from whether a reminder was already sent
            // today.
            if (adapter.getAll().size() > 0) {
                setPushToRentLayoutState(pushToRentLayout);
            }
            bootomLinearLayout.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        } else {
            if (adapter != null) {
                adapter.clear();
            }
            bootomLinearLayout.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds this bill's billing date from the contract's billing day and the month of the bill's
     * start date, and returns true only when compareDate reports 1 for today against it. Example:
     * start day 20 with billing day 25 gives day 25 of the start month, while start day 20 with
     * billing day 5 gives day 5 moved back by getDateBeforeMonth with 1.
     */
    private boolean check(BillBean item) {
        String billSDate = RentDateUtils.getDD(RentDateUtils.getStringToDate(item.getStartDate()));//开始账单时间
        int iBillSDay = Integer.parseInt(billSDate);
        int ciBillDay = item.getContract().getBillingDay(); ///账单日
        String nowsBillsYM = RentDateUtils.getNowYearMonth(RentDateUtils.getStringToDate(item.getStartDate()));/////账单的日期的 年 月
        KLog.d("dlh", "nowsBillsYM-->" + nowsBillsYM);
        String billsDate = "";
        if (ciBillDay >= iBillSDay) {/////如果合同的账单日 大于或者等于 账单的起止日，比较账单日与今天日期。
            billsDate = nowsBillsYM + "-" + ciBillDay;
            KLog.d("dlh", "ciBillDay > iBillSDay-->" + billsDate);
        } else if (ciBillDay < iBillSDay) {////如果 合同的账单日 小于 账单的起止日 ，比较今天与 账单的日期日期前一月的同一天。
            String temp = nowsBillsYM + "-" + ciBillDay;
            billsDate = RentDateUtils.getDateBeforeMonth(temp, 1);
        }

        int r = RentDateUtils.compareDate(RentDateUtils.getDateTime(), billsDate, "yyyy-MM-dd");
        if (r == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the user to confirm that the tenant paid by transfer (channel 1) or cash; on server
     * success the bill leaves the unpaid list by being removed from the adapter, and otherwise the
     * server message or a failure toast is shown.
     */
    private void onClickOkRent(String buildingnum, final BillBean item) {
        final CommonDialog commonDialog = new CommonDialog(getContext(), R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle(buildingnum);
        String ddeliveryMode;
        if (item.getTransferChannel() == 1) {
            ddeliveryMode = "转账";
        } else {
            ddeliveryMode = "现金";
        }
        commonDialog.setMsgcontext("租客已（" + ddeliveryMode + "）支付房租，\n\n请查实后确认收款。");
        commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
            @Override
            public void OnOkClickListener(View v) {
                commonDialog.dismiss();
                presenter.confirmBillReceive(item.getBillId(), new CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        BaseBean baseBean = (BaseBean) object;
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            toastShow("确认收租成功");
                            adapter.remove(item);
                        } else {
                            toastShow(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        toastShow("确认收租失败");
                    }
                });

            }
        });
        commonDialog.show();
    }

    @Override
    public void setNotSendRefreshDates(List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setNotSendLoadMoreDates(List<NotSendBillBean> roomBeanList) {

    }


    @Override
    public void setLoadMoreDates(List<BillBean> roomBeanList) {
        if (roomBeanList != null && roomBeanList.size() > 0) {
            if (adapter != null) {
                adapter.addAll(roomBeanList);
            }
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setResult(int code, String msg) {
        if (code == 102) {
            toastShow(R.string.login_expired);
            AppRentUtils.restartLogin(getActivity());
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setPressPayment(int code, String msg) {
        // On code 100 the current time is saved as the day of the last reminder, which disables
        // further reminders for today and switches the button to its pressed background; the
        // server message is shown in every case.
        if (code == 100) {
            SystemPreferences.save("PressPaymentKey", RentDateUtils.getTime(new Date()));
            setPushToRentLayoutState(pushToRentLayout);
        }
        toastShow(msg);
    }

    @Override
    public void setTotalTvCount(int num) {
        if (num > 0) {
            totalTv.setText(num + "个待处理账单");
            totalTv.setVisibility(View.VISIBLE);
        } else {
            totalTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.push_to_rent_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_to_rent_layout:
                //一天只能进行一次催租
                if (SystemPreferences.getString("PressPaymentKey") == null || !RentDateUtils.IsToday(SystemPreferences.getString("PressPaymentKey"))) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("您确定进行一键催租吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only bills already loaded into the adapter are included, so
                                    // rows on pages not yet loaded are not reminded.
                                    List<Integer> billIds = new ArrayList<>();
                                    for (int i = 0; i < adapter.getAll().size(); i++) {
                                        billIds.add(adapter.getAll().get(i).getBillId());
                                    }
                                    presenter.pressPayment(billIds);

                                }
                            }).setNegativeButton("否", null).show();

                } else {
                    toastShow("一天只能进行一次催租哦");
                }
                break;

        }
    }

    private void setPushToRentLayoutState(View v) {
        // Uses the pressed background when a reminder was recorded today and the normal one
        // otherwise.
        if (SystemPreferences.getString("PressPaymentKey") != null && RentDateUtils.IsToday(SystemPreferences.getString("PressPaymentKey"))) {
            pushToRentLayout.setBackgroundResource(R.drawable.login_btn_shape_pressed);
        } else {
            pushToRentLayout.setBackgroundResource(R.drawable.login_btn_shape_normal);

        }
    }


}
