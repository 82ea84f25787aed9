/*
 * Shows the bills not yet sent for the selected area unit, paging through them with
 * pull-to-refresh and load-more gestures. The swipe layout's refresh and load-more callbacks ask
 * BillPresenter for a page. The presenter answers through the IBillView callbacks, which build or
 * extend the list adapter, toggle the empty view and stop the matching spinner. mUnitId, chosen in
 * the quick query view, is shared by both requests: refresh starts at offset index, while load
 * more continues at the adapter's current size. Tapping a row or its create button opens the bill
 * editor for that row's contract.
 */
package com.obdania.renthouse.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.EditBillDetailsActivity;
import com.obdania.renthouse.iview.IBillView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.ContractUser;
import com.obdania.renthouse.mode.Beans.NotSendBillBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.BillPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.List;

public class NotSendBillFragment extends BaseFragment<BillPresenter> implements IBillView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    ListView listView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;

    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView; //数据为空

    @BindView(R.id.total_tv)
    TextView totalTv;
    /**
     * Recreated on each non-empty refresh; it stays null until the first one, so onLoadMore makes
     * no request before then.
     */
    private Adapter<NotSendBillBean> adapter;

    /**
     * Offset for refresh requests; it is never changed here, so each refresh asks for the first
     * page.
     */
    private int index = 0;
    /**
     * Page size used by both refresh and load-more requests.
     */
    private int count = 10;
    /**
     * Unit chosen in the quick query view; requests are only made while it is zero or above.
     */
    private int mUnitId = 0;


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
        super.onPause();
        // Clears both spinner states on pause so neither is still shown when the fragment comes
        // back.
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
        // The empty view starts visible; onRefresh or a non-empty result hides it.
        emptyOrErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume. A selection stores the unit id before switching the
        // layout into refresh, so the refresh that follows reads the new id.
        initFragmentQuickQueryView(renewQueryView, new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int mid, int unitId) {
                mUnitId = unitId;
                // Posted to the layout's queue, so the refresh state is set on a later pass of the
                // UI thread rather than inside the selection callback.
                swipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                });
            }
        }); // 区域选择
    }

    @Override
    public void onRefresh() {
        // A negative unit id skips the request, shows the empty view and stops the spinner here,
        // because no presenter call was made.
        if (mUnitId >= 0) {
            presenter.getNotSendBillRefreshDates(mUnitId, "bill", index, count);
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            emptyOrErrorView.setVisibility(View.VISIBLE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            } // 如果正在刷新
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown: with 10 rows loaded, the request asks
        // for 10 rows starting at 10. Without a filled adapter or with a negative unit, only the
        // spinner is stopped.
        if (adapter != null && adapter.getSize() > 0 && mUnitId >= 0) {
            presenter.getNotSendBillLoadMoreDates(mUnitId, "bill", adapter.getSize(), count);
        } else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * The paid-bill callbacks of IBillView are left empty because this list has no use for them.
     */
    @Override
    public void setRefreshDates(List<BillBean> roomBeanList) {

    }

    @Override
    public void setLoadMoreDates(List<BillBean> roomBeanList) {

    }

    @Override
    public void setNotSendRefreshDates(List<NotSendBillBean> roomBeanList) {

        if (roomBeanList != null && roomBeanList.size() > 0) {
            // A new adapter replaces any previous one, so a refresh drops the rows that load more
            // had added.
            adapter = new Adapter<NotSendBillBean>(getActivity(), roomBeanList, new int[]{R.layout.not_send_bill_fragment_item}) {
                @Override
                protected void convert(AdapterHelper helper, final NotSendBillBean item) {
                    RoomHouseBaen roomHouseBaen = item.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    // The unit label is prefixed with the community name when both exist. Without
                    // a unit name the label is INVISIBLE rather than GONE, so the row keeps its
                    // layout space.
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
                    // Final so the call button's listener can read it; a missing user leaves the
                    // name blank and makes the button do nothing.
                    final ContractUser bUser = item.getbUser();
                    helper.setText(R.id.building_num, roomHouseBaen.getName() + "房");
                    if (bUser != null && !TextUtils.isEmpty(bUser.getFullname())) {
                        helper.setText(R.id.name, bUser.getFullname());
                    } else {
                        helper.setText(R.id.name, "");
                    }

                    helper.getView(R.id.call_phone_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bUser != null) {
                                AppRentUtils.callPhone(getActivity(), bUser.getMobile());
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(item.getBillDate())) {
                        // Takes the second dash-separated part of the bill date as the month, so a
                        // middle part of 03 becomes 3 and the label reads 3月账单.
                        int i = Integer.parseInt(item.getBillDate().split("-")[1]);
                        helper.setText(R.id.bill_date, i + "月账单");
                        helper.getView(R.id.bill_date).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.bill_date).setVisibility(View.INVISIBLE);
                    }

                    helper.getView(R.id.create_bill).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditBillDetailsActivity.toEditBillDetailsActivity(getActivity(), item.getContractId(), 0, false); // 没有created就是传0
                        }
                    });
                }
            };

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is read from the adapter passed in, which is the one set just
                    // above.
                    NotSendBillBean notSendBillBean = (NotSendBillBean) parent.getAdapter().getItem(position);
                    EditBillDetailsActivity.toEditBillDetailsActivity(getActivity(), notSendBillBean.getContractId(), 0, false); // 没有created就是传0
                }
            });
            emptyOrErrorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyOrErrorView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        // Runs for both empty and non-empty results, so the pull-to-refresh spinner ends either
        // way.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

    }

    @Override
    public void setNotSendLoadMoreDates(List<NotSendBillBean> roomBeanList) {

        // Rows are appended to the current adapter. If no refresh has built one, the rows are not
        // shown and only the spinner stops.
        if (roomBeanList.size() > 0 && adapter != null) { // 如果原list也为空就直接不走这
            adapter.addAll(roomBeanList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        } // 如果正在加载更多
    }

    @Override
    public void setResult(int code, String msg) {
        // Code 102 shows the login-expired message and sends the user to the login screen; for
        // every code, 102 included, both spinners are then stopped.
        if (code == 102) {
            toastShow(R.string.login_expired);
            AppRentUtils.restartLogin(getActivity()); // 过期后跳转至登陆页面
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        } // 如果正在刷新
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        } // 如果正在加载更多
    }

    @Override
    public void setPressPayment(int code, String msg) {

    }

    @Override
    public void setTotalTvCount(int num) {
        // A count of zero or below hides the label; otherwise a count of 5, for example, shows
        // 5个待处理账单.
        if (num > 0) {
            totalTv.setText(num + "个待处理账单");
            totalTv.setVisibility(View.VISIBLE);
        } else {
            totalTv.setVisibility(View.GONE);
        }
    }
}
