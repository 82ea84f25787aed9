/*
 * Shows a paged list of bills for the chosen unit and lets the user confirm rent receipt or lock
 * and unlock a contract's door from each row. Choosing a unit in the quick query view stores its
 * id and starts a refresh through the swipe layout. onRefresh then asks BillPresenter for "paid"
 * bills, using a date one month before now. The presenter answers through the IBillView callbacks,
 * which rebuild or extend the adapter and stop the spinners. Load-more uses the adapter's current
 * size as its offset, so it only does anything after a non-empty refresh has created the adapter.
 */
package com.obdania.renthouse.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.DisplayBillDetailsActivity;
import com.obdania.renthouse.constants.AppConfig;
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

import java.util.Date;
import java.util.List;

public class PaidBillFragment extends BaseFragment<BillPresenter> implements IBillView,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    /**
     * 无数据或异常提示
     */
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Offset sent on refresh; nothing in this class changes it, so every refresh asks for the
     * first page.
     */
    private int index = 0;
    /**
     * Page size for both refresh and load-more requests.
     */
    private int count = 10;
    /**
     * Selected unit id; requests are only sent while it is >= 0. It starts at 0, so a refresh
     * before any selection asks for unit 0.
     */
    private int mUnitId = 0;
    /**
     * Null until the first non-empty refresh, and replaced on each later one; onLoadMore and
     * setLoadMoreDates check it before use.
     */
    private Adapter<BillBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.paid_bill_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new BillPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onPause() {
        // Stops both indicators when the fragment leaves the screen, so a request still in flight
        // cannot leave a spinner running.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection listener is registered again on every resume.
        initFragmentQuickQueryView(renewQueryView, new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int communityId, int unitId) {
                mUnitId = unitId;
                // Posting to the layout runs setRefreshing(true) on a later UI pass, and the
                // layout's refresh listener then calls onRefresh with the new unit id.
                swipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mUnitId >= 0) {
            // The cutoff is built by formatting the current time, moving it back a month with
            // RentDateUtils, and parsing it back to a Date whose millis are sent.
            Date beforeCurrentDay = RentDateUtils.getStringToDate(RentDateUtils.getDateBeforeMonth(RentDateUtils.formatDataTime(System.currentTimeMillis())));
            presenter.getPaidBillRefreshDates(mUnitId, "paid", index, count, beforeCurrentDay.getTime(), 0L, "");
            // The empty view is hidden ahead of the reply; setRefreshDates shows it again if the
            // result is empty.
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            // With a negative unit id no request is sent, so the spinner is stopped here and the
            // empty view is shown.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown: after one page of 10 rows, the next
        // request starts at 10.
        if (adapter != null && adapter.getSize() > 0 && mUnitId >= 0) {
            Date beforeCurrentDay = RentDateUtils.getStringToDate(RentDateUtils.getDateBeforeMonth(RentDateUtils.formatDataTime(System.currentTimeMillis())));
            presenter.getPaidBillLoadMoreDates(mUnitId, "paid", adapter.getSize(), count, beforeCurrentDay.getTime(), 0L, "");
        } else {
            // Without an adapter or rows, no request goes out and no callback will come, so the
            // spinner is cancelled at once.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void setRefreshDates(List<BillBean> roomBeanList) {
        if (roomBeanList != null && roomBeanList.size() > 0) {
            // A non-empty result gets a new adapter instead of being merged, which drops any pages
            // loaded earlier. Rows use the unpaid-bill item layout.
            adapter = new Adapter<BillBean>(getActivity(), roomBeanList, new int[]{R.layout.unpaid_bill_fragment_layout_item}) {
                @Override
                protected void convert(AdapterHelper helper, final BillBean item) {
                    final ContractBean contractBean = item.getContract();
                    RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    // A missing unit name hides the label but keeps its space (INVISIBLE). A
                    // missing community name shows the unit name alone.
                    if (units != null && !TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean communityBean = units.getCommunity();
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
                    // The bill total is formatted with decimalFormat.
                    helper.setText(R.id.rent_money, decimalFormat.format(item.getCostTotal()));
                    // Transfer channel 1 shows the transfer label; any other value shows cash.
                    helper.setText(R.id.delivery_mode, item.getTransferChannel() == 1 ? "转账交租" : "现金交租");
                    helper.setTextColor(R.id.delivery_mode, item.getState() == 4 ?
                            getActivity().getResources().getColor(R.color.color_6fba2c) : getActivity().getResources().getColor(R.color.color_909090));
                    // State-4 bills show the pressed icon and cannot be clicked. Other states get
                    // a listener that opens the receipt confirmation dialog.
                    if (item.getState() == 4) {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon_press);
                        helper.getView(R.id.ok_rent).setClickable(false);
                    } else {
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon);
                        KLog.d("dlh","---->item--getBillId--"+item.getBillId());
                        helper.getView(R.id.ok_rent).setClickable(true);
                        helper.getView(R.id.ok_rent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickOkRent(buildingnum, item);
                            }
                        });
                    }
                    // A locked value of 1 shows the lock icon; any other value shows the open
                    // icon.
                    helper.setImageResource(R.id.open_door, contractBean.getLocked() == 1 ? R.drawable.lock_door_icon : R.drawable.open_door_icon);
                    // The door button is shown when the contract's locked value is not 0, or when
                    // the bill is not state 4 and check() finds today past its billing date.
                    helper.getView(R.id.open_door).setVisibility((item.getState() != 4 && check(item)) || contractBean.getLocked() != 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.open_door).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final CommonDialog commonDialog = new CommonDialog(getContext(), R.style.ActivityDialogStyle);
                            commonDialog.setCommonDialogTitle(R.string.hint);
                            commonDialog.setMsgtitle(buildingnum);
                            // The prompt offers to unlock when locked is 1 and to lock otherwise.
                            commonDialog.setMsgcontext(contractBean.getLocked() == 1 ? "确认收到房租解锁门禁吗？" : "确认锁定门禁吗？");
                            commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClickListener(View v) {
                                    commonDialog.dismiss();
                                    // Sends the opposite lock state: 0 when the contract is
                                    // currently 1, otherwise 1.
                                    presenter.openOrLockDoor(item.getContract().getContractId(), 0, (contractBean.getLocked() == 1 ? 0 : 1), new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            BaseBean baseBean = (BaseBean) object;
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                toastShow((contractBean.getLocked() == 1 ? "解锁门禁成功" : "锁定门禁成功"));
                                                // On success the local flag is flipped and the list
                                                // is redrawn, so the icon and the next prompt follow
                                                // the new state without a refresh.
                                                contractBean.setLocked(contractBean.getLocked() == 1 ? 0 : 1);
                                                notifyDataSetChanged();
                                            } else {
                                                toastShow(baseBean.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // The failure message reads the flag that has not yet
                                            // been flipped, so it names the action that was
                                            // attempted.
                                            toastShow((contractBean.getLocked() == 1 ? "解锁门禁失败" : "锁定门禁失败"));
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
                    // Opens the detail screen with mode value 2 and the clicked bill taken from
                    // the adapter.
                    DisplayBillDetailsActivity.toDisplayBillDetailsActivity(getActivity(), 2, billBean);
                }
            });
            emptyOrErrorView.setVisibility(View.GONE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        } else {
            // An empty result clears any existing rows, so bills from a previous unit do not stay
            // visible.
            if (adapter != null) adapter.clear();
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证是否符合锁门禁条件
     *
     * @param item 账单
     * @return 符合返回true, 不符合返回false
     */
    private boolean check(BillBean item) {
        // Builds this bill's billing date from its start month and the contract's billing day,
        // then tests whether today is past it.
        String billSDate = RentDateUtils.getDD(RentDateUtils.getStringToDate(item.getStartDate()));//获得账单开始时间的天时间e.g 02
        int iBillSDay = Integer.parseInt(billSDate);  // 转换为int 去除高位0 e.g 2
        int ciBillDay = item.getContract().getBillingDay();//获得合同中租约生成日 账单出账日 e.g 25
        String nowsBillsYM = RentDateUtils.getNowYearMonth(RentDateUtils.getStringToDate(item.getStartDate()));
        String billsDate = "";
        KLog.d("dlh","nowsBillsYM-->"+nowsBillsYM);
        // Start day 2 and billing day 25 give the start month's "-25". Start day 28 and billing
        // day 25 take the other branch, where RentDateUtils.getDateBeforeMonth is applied to that
        // same date with 1.
        if (ciBillDay >= iBillSDay) { //账单出帐日 >= 账单开始时间
            billsDate = nowsBillsYM + "-"+ ciBillDay;
            KLog.d("dlh","ciBillDay > iBillSDay-->"+billsDate);
        } else if (ciBillDay < iBillSDay) {
            String temp = nowsBillsYM + "-"+ ciBillDay;
            billsDate = RentDateUtils.getDateBeforeMonth(temp, 1);
        }
        // Today's date and the billing date are compared with the yyyy-MM-dd pattern; only a
        // result of 1 counts as a match.
        return RentDateUtils.compareDate(RentDateUtils.getDateTime(), billsDate, "yyyy-MM-dd") == 1;
    }

    /**
     * Asks the user to confirm the rent payment, naming the payment channel, before calling
     * confirmBillReceive.
     */
    private void onClickOkRent(final String buildingnum, final BillBean item) {
        final CommonDialog commonDialog = new CommonDialog(getContext(), R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle(buildingnum);
        String ddeliveryMode = "";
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
                            // A confirmed bill is removed from the adapter, so it leaves the list
                            // without a new request.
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
    public void setLoadMoreDates(List<BillBean> roomBeanList) {
        // Rows are only appended when a refresh has already created the adapter. The loading
        // spinner is stopped whether or not anything arrived.
        if (adapter != null && roomBeanList != null && roomBeanList.size() > 0) {
            adapter.addAll(roomBeanList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * No-op here; this fragment only uses the paid-bill callbacks.
     */
    @Override
    public void setNotSendRefreshDates(List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setNotSendLoadMoreDates(List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setTotalTvCount(int num) {

    }

    @Override
    public void setResult(int code, String msg) {
        // 102: 登录已过期
        if (code == 102) {
            // After the expiry toast the user is sent back to the login flow.
            toastShow(R.string.login_expired);
            AppRentUtils.restartLogin(getActivity());
        }
        // Whatever the code, both indicators are stopped, so a failed request does not leave a
        // spinner running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setPressPayment(int code, String msg) {

    }
}
