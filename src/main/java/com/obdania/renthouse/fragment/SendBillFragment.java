/*
 * Shows a paged list of bills for the unit picked in the quick-query view, asking the presenter
 * for bills from one month before now onward. Picking a unit stores its id and starts the refresh
 * animation; refresh asks for the first page, load-more asks for the next page using the adapter's
 * current size as the offset, and the presenter answers through the IBillView callbacks, which
 * build or extend the adapter and stop the matching spinner. Each row has a confirm-rent button,
 * which removes the bill from the list once the server accepts it. It also has a door lock/unlock
 * toggle whose visibility depends on the bill state, the contract's locked flag and check().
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

/**
 * 已支付账单
 * 已支付
 */

public class SendBillFragment extends BaseFragment<BillPresenter> implements IBillView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Offset sent with every refresh; it is not changed anywhere in this class, so a refresh
     * always asks for the first page.
     */
    private int index = 0;
    /**
     * Page size shared by refresh and load-more.
     */
    private int count = 10;
    /**
     * Unit id chosen in the quick-query view; refresh and load-more only query while it is zero or
     * more, and a negative id shows the empty view instead.
     */
    private int mUnitId = 0;
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Rebuilt on each non-empty refresh result and null until the first one, which makes
     * onLoadMore only stop its spinner.
     */
    private Adapter<BillBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.paid_bill_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter reports back to this fragment through the IBillView callbacks below.
        presenter = new BillPresenter(this.getContext(), this);
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more animation left running when the fragment leaves the
        // screen; late results only stop a spinner that is still running.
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
        // The empty view stays visible until a non-empty refresh result arrives.
        emptyOrErrorView.setMode(EmptyOrErrorView.DISPLAY_MODE);
        emptyOrErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume; a selection records the unit id and turns the refresh
        // animation on, which leads the layout to call onRefresh.
        initFragmentQuickQueryView(renewQueryView, new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int communityId, int unitId) {
                mUnitId = unitId;
                // Posted to the layout's queue, so refreshing starts after the current UI pass
                // instead of inside the selection callback.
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
            // Builds the start bound by formatting the current time, moving it back one month with
            // RentDateUtils and parsing it again; its milliseconds go to the presenter with type
            // "normal", offset index and page size count.
            Date date = RentDateUtils.getStringToDate(RentDateUtils.getDateBeforeMonth(RentDateUtils.formatDataTime(System.currentTimeMillis())));
            presenter.getPaidBillRefreshDates(mUnitId, "normal", index, count, date.getTime(), 0L, "");
            // Hidden while loading; setRefreshDates decides again whether the list or the empty
            // view shows.
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already loaded, so with count 10 and 20 rows the next
        // request starts at 20.
        if (adapter != null && mUnitId >= 0) {
            Date date = RentDateUtils.getStringToDate(RentDateUtils.getDateBeforeMonth(RentDateUtils.formatDataTime(System.currentTimeMillis())));
            presenter.getPaidBillLoadMoreDates(mUnitId, "normal", adapter.getSize(), count, date.getTime(), 0L, "");
        } else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void setRefreshDates(List<BillBean> roomBeanList) {
        // A non-empty page replaces the whole adapter; a null or empty page hides the list and
        // shows the empty view but keeps the previous adapter, so load-more can still use it.
        if (roomBeanList != null && roomBeanList.size() > 0) {
            adapter = new Adapter<BillBean>(getActivity(), roomBeanList, new int[]{R.layout.unpaid_bill_fragment_layout_item}) {
                @Override
                protected void convert(AdapterHelper helper, final BillBean item) {
                    // Contract, house and tenant user are read without null checks, so each bill
                    // must carry them; only the unit and its community are checked.
                    final ContractBean contractBean = item.getContract();
                    final RoomHouseBaen roomHouseBaen = contractBean.getHouse();
                    /**
                     * 设置名字
                     */
                    Units units = roomHouseBaen.getUnit();
                    // The label is made invisible when the unit or its name is missing, so it
                    // keeps its space. Otherwise it shows the community name followed by the unit
                    // name, or the unit name alone if the community is absent or unnamed.
                    if (units == null || TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean communityBean = units.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                            helper.setText(R.id.units_name, communityBean.getName() + units.getName());
                        } else {
                            helper.setText(R.id.units_name, units.getName());
                        }
                    }
                    final ContractUser contractUser = contractBean.getbUser();
                    // House name with the room suffix; also used as the title of both dialogs in
                    // this row.
                    final String buildingnum = roomHouseBaen.getName() + "房";
                    helper.setText(R.id.building_num, buildingnum);
                    helper.setText(R.id.name, contractUser.getFullname());
                    helper.getView(R.id.call_phone_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRentUtils.callPhone(getActivity(), contractUser.getMobile());
                        }
                    });
                    // The total cost is formatted with the inherited decimalFormat.
                    helper.setText(R.id.rent_money, decimalFormat.format(item.getCostTotal()));
                    /**
                     * 设置支付方式   1 转账，其他为现金
                     */
                    helper.setText(R.id.delivery_mode, item.getTransferChannel() == 1 ? "转账交租" : "现金交租");
                    // Transfer channel 1 shows the transfer text and any other value the cash
                    // text. State 4 picks color_6fba2c and every other state color_909090.
                    helper.setTextColor(R.id.delivery_mode, item.getState() == 4 ? getActivity().getResources().getColor(R.color.color_6fba2c) : getActivity().getResources().getColor(R.color.color_909090));
                    /**
                     * 确认收租
                     */
                    if (item.getState() == 4) {
                        // State 4 counts as already confirmed: the pressed icon is shown and the
                        // button cannot be clicked.
                        helper.setImageResource(R.id.ok_rent, R.drawable.ok_rent_icon_press);
                        // Rows are reused, so both branches set clickability explicitly; otherwise
                        // a recycled row could keep a click listener bound to another bill.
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
                    // Locked flag 1 shows the lock icon; any other value shows the open icon.
                    helper.setImageResource(R.id.open_door, contractBean.getLocked() == 1 ? R.drawable.lock_door_icon : R.drawable.open_door_icon);
                    // For a bill in state 4 the door button shows only when the locked flag is
                    // non-zero; in any other state it also shows when check() returns true. For
                    // example, state 2 with locked 0 and check() true gives VISIBLE, while state 4
                    // with locked 0 gives GONE.
                    helper.getView(R.id.open_door).setVisibility(item.getState() != 4 ? (check(item) || contractBean.getLocked() != 0 ? View.VISIBLE : View.GONE) : contractBean.getLocked() != 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.open_door).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final CommonDialog commonDialog = new CommonDialog(getContext(), R.style.ActivityDialogStyle);
                            commonDialog.setCommonDialogTitle(R.string.hint);
                            commonDialog.setMsgtitle(buildingnum);
                            // The question follows the current flag: 1 asks whether to unlock now
                            // that rent is received, any other value asks whether to lock.
                            commonDialog.setMsgcontext((contractBean.getLocked() == 1 ? "确认收到房租解锁门禁吗？" : "确认锁定门禁吗？"));
                            commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClickListener(View v) {
                                    commonDialog.dismiss();
                                    // Requests the opposite of the current flag: locked 1 sends 0,
                                    // any other value sends 1.
                                    presenter.openOrLockDoor(item.getContract().getContractId(), 0, contractBean.getLocked() == 1 ? 0 : 1, new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            BaseBean baseBean = (BaseBean) object;
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                // The toast is chosen from the old flag before the
                                                // local flag is flipped; redrawing then updates the
                                                // icon and visibility without a refetch.
                                                toastShow(contractBean.getLocked() == 1 ? "解锁门禁成功" : "锁定门禁成功");
                                                contractBean.setLocked(contractBean.getLocked() == 1 ? 0 : 1);
                                                notifyDataSetChanged();
                                            } else {
                                                toastShow(baseBean.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            // On failure the flag is left unchanged and the
                                            // message follows the action that was tried.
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
            // Tapping a row opens the bill details screen with mode 3 for that bill.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BillBean billBean = adapter.getItem(position);
                    DisplayBillDetailsActivity.toDisplayBillDetailsActivity(getActivity(), 3, billBean);
                }
            });
            emptyOrErrorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
        // Runs for both empty and non-empty results, so the refresh spinner always stops here.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * @param item
     * @return boolean  当前日期是否已超过账期日
     */
    private boolean check(BillBean item) {
        // Takes the day of month of the bill's start date and the contract's billing day to work
        // out the billing date for this bill.
        String billSDate = RentDateUtils.getDD(RentDateUtils.getStringToDate(item.getStartDate()));
        int iBillSDay = Integer.parseInt(billSDate);
        int ciBillDay = item.getContract().getBillingDay();
        String nowsBillsYM = RentDateUtils.getNowYearMonth(RentDateUtils.getStringToDate(item.getStartDate()));//账单开始日期的年月
        KLog.d("dlh", "nowsBillsYM-->" + nowsBillsYM);
        String billsDate = "";
        // With a billing day of 10 and a start on day 5, the billing date is day 10 of the start
        // month. With a start on day 20, day 10 of the start month is shifted one month by
        // getDateBeforeMonth(temp, 1).
        if (ciBillDay >= iBillSDay) {
            billsDate = nowsBillsYM + "-" + ciBillDay;
            KLog.d("dlh", "ciBillDay > iBillSDay-->" + billsDate);
        } else if (ciBillDay < iBillSDay) {
            String temp = nowsBillsYM + "-" + ciBillDay;
            billsDate = RentDateUtils.getDateBeforeMonth(temp, 1);
        }
        // Compares today with the billing date using the yyyy-MM-dd pattern; only a result of 1
        // returns true.
        int tag = RentDateUtils.compareDate(RentDateUtils.getDateTime(), billsDate, "yyyy-MM-dd");
        return tag == 1 ? true : false;
    }

    /**
     * 确认收租
     *
     * @param buildingnum
     * @param item
     */
    private void onClickOkRent(String buildingnum, final BillBean item) {
        // Asks for confirmation, naming the room and the channel (1 is shown as transfer, anything
        // else as cash). On OK it closes the dialog and asks the presenter to confirm the bill.
        final CommonDialog commonDialog = new CommonDialog(this.getContext(), R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle(buildingnum);
        String ddeliveryMode = (item.getTransferChannel() == 1 ? "转账" : "现金");
        String msg = "租客已（" + ddeliveryMode + "）支付房租，\n\n请查实后确认收款。";
        commonDialog.setMsgcontext(msg);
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
                            // Removes the confirmed bill locally instead of reloading, so the
                            // adapter size that load-more uses as its offset drops by one.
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
        if (roomBeanList != null && roomBeanList.size() > 0) {
            // The adapter exists here because onLoadMore only sends a request when it is non-null;
            // a null or empty page adds nothing.
            adapter.addAll(roomBeanList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setTotalTvCount(int num) {
    }

    @Override
    public void setResult(int code, String msg) {
        // Code 102 is treated as an expired login: a toast is shown and the login flow restarts.
        // For any code, both spinners are stopped so neither keeps running after an error.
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

    }

    @Override
    public void setNotSendRefreshDates(List<NotSendBillBean> roomBeanList) {

    }

    @Override
    public void setNotSendLoadMoreDates(List<NotSendBillBean> roomBeanList) {

    }
}
