/*
 * Shows a paged list of completed renewals for one unit, driven by a pull-to-refresh layout and a
 * RenewPresenter. Picking a unit in the quick-query view stores its id and starts a refresh.
 * onRefresh then asks the presenter for the first page, answered through setRefreshDates, and
 * onLoadMore asks for the rows after those already shown, answered through setLoadMoreDates.
 * mUnitId and adapter are the shared state: refresh rebuilds or drops the adapter, and load-more
 * only requests data while both a unit and an adapter exist. Tapping a row opens
 * RenewApplyDetailsActicity in history mode.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRenewView;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.RenewBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.RenewPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.List;

public class RenewHistoryActivity extends ToolbarBaseActivity<RenewPresenter> implements IRenewView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.renew_history_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipe_target)
    ListView swipeRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_empty_or_error_view)
    EmptyOrErrorView swipe_empty_or_error_view;
    @BindView(R.id.renew_history_query_view)
    QuickQueryView renewHistoryQueryView;
    /**
     * Starts at -1, below every unit id (0 is 全部), so a refresh before the quick-query selection
     * arrives falls back to the application-wide selected unit.
     */
    private int mUnitId = -1;
    Adapter adapter;

    /**
     * Starts the screen with no extras; the unit to show comes from the quick-query selection or
     * the application-wide one, not from the intent.
     */
    public static void toRenewHistoryActivity(Context context) {
        Intent intent = new Intent(context, RenewHistoryActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setNotStatusBar() {

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.renew_history_activity_layout;
    }

    /**
     * The toolbar is set up before the presenter exists; the presenter receives this activity both
     * as its context and as the IRenewView it reports to.
     */
    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.history_renew_title), toolbar, toolbarTitle);
        presenter = new RenewPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        swipe_empty_or_error_view.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The selection callback only records the unit and asks for a refresh; the fetch itself
        // happens in onRefresh when the layout's refresh listener fires.
        initActivityQuickQueryView(renewHistoryQueryView, new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int communityId, int unitId) {
                mUnitId = unitId;
                // Posted to the layout's message queue rather than called directly, so
                // setRefreshing runs on a later pass of the UI thread instead of inside the
                // selection callback.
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * The page offset is the number of rows already in the adapter: with 20 rows shown, the
     * presenter is asked for rows starting at 20. Without a unit or an adapter there is nothing to
     * append to, so the loading indicator is just stopped rather than left spinning.
     */
    @Override
    public void onLoadMore() {
        if (mUnitId >= 0 && adapter != null) {
            presenter.getRenewApplyLoadMoreDates("stored", mUnitId, "", adapter.getSize());
        } else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Every fetch here starts at offset 0. If no unit has been picked yet, the application-wide
     * selection is tried and its id is copied into mUnitId, so later refreshes and load-more use
     * it directly. For example, mUnitId -1 with a stored unit id of 0 becomes 0 and fetches that
     * unit. When neither source gives an id of 0 or more, the empty view is shown and the refresh
     * indicator is stopped.
     */
    @Override
    public void onRefresh() {
        if (mUnitId >= 0) {
            presenter.getRenewApplyRefreshDates("stored", mUnitId, "", 0);
        } else {
            if (RentHouseApplication.queryViewSelectBean != null) {
                mUnitId = RentHouseApplication.queryViewSelectBean.getUnitId();
            }
            if (mUnitId >= 0) {
                presenter.getRenewApplyRefreshDates("stored", mUnitId, "", 0);
            } else {
                swipe_empty_or_error_view.setVisibility(View.VISIBLE);
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Stops both indicators on pause so neither is still spinning when the screen comes back.
     */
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
    public void setRefreshDates(List<RenewBean> arrayList) {
        // A non-empty result replaces the adapter, so later load-more offsets count from this list
        // alone. A null or empty result drops any previous adapter and its rows, and shows the
        // empty view.
        if (arrayList != null && arrayList.size() > 0) {
            // Rows use renewhistory_item. convert sets every text, visibility and listener on each
            // call, because the list reuses row views for different items.
            adapter = new Adapter<RenewBean>(mActivity, arrayList, R.layout.renewhistory_item) {
                @Override
                protected void convert(AdapterHelper helper, final RenewBean item) {
                    final RoomHouseBaen roomHouseBaen = item.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    // INVISIBLE rather than GONE keeps the row's layout the same whether or not a
                    // unit name is present.
                    if (units == null || TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean communityBean = units.getCommunity();
                        if (communityBean == null || TextUtils.isEmpty(communityBean.getName())) {
                            helper.setText(R.id.units_name, units.getName());
                        } else {
                            // Community and unit names are joined with no separator, e.g.
                            // community "A" and unit "3" give "A3".
                            helper.setText(R.id.units_name, communityBean.getName() + units.getName());
                        }
                    }
                    // The house name gets the 房 suffix, e.g. "101" shows as "101房".
                    helper.setText(R.id.num, roomHouseBaen.getName() + "房");
                    // A row without a name is cleared, so a recycled row shows no earlier tenant.
                    if (item.getbUser() != null && !TextUtils.isEmpty(item.getbUser().getFullname())) {
                        helper.setText(R.id.name, item.getbUser().getFullname());
                    } else {
                        helper.setText(R.id.name, "");
                    }
                    helper.setText(R.id.renew_time, "续租完成");
                    // createTime is treated as seconds and scaled to milliseconds. The long
                    // literal makes the product a long, so 1,500,000,000 seconds becomes
                    // 1,500,000,000,000 ms instead of overflowing 32 bits. The formatted date is
                    // checked for today, then yesterday, and is otherwise shown as it is.
                    if (RentDateUtils.IsToday(RentDateUtils.formatDate(item.getCreateTime() * 1000L))) {
                        helper.setText(R.id.submit_time, "今天");
                    } else if (RentDateUtils.IsYesterday(RentDateUtils.formatDate(item.getCreateTime() * 1000L))) {
                        helper.setText(R.id.submit_time, "昨天");
                    } else {
                        helper.setText(R.id.submit_time, RentDateUtils.formatDate(item.getCreateTime() * 1000L));
                    }
                    // A new listener is set on each bind, so a reused row dials the number of the
                    // item it now shows; a tap does nothing when the item has no user.
                    helper.getView(R.id.phone_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getbUser() != null) {
                                AppRentUtils.callPhone(mActivity, item.getbUser().getMobile());
                            }
                        }
                    });
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the tapped item itself, with the history mode constant, to the
                            // details screen.
                            RenewApplyDetailsActicity.toRenewApplyDetailsActicity(mActivity, AppConfig.Mode_RenewHiosty, item);
                        }
                    });
                }
            };
            swipeRecyclerview.setAdapter(adapter);
            swipeRecyclerview.setVisibility(View.VISIBLE);
            swipe_empty_or_error_view.setVisibility(View.GONE);
        } else {
            // The list stays visible but has no rows, and the empty view is made visible with it.
            adapter = null;
            swipeRecyclerview.setAdapter(null);
            swipeRecyclerview.setVisibility(View.VISIBLE);
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        }
        // Runs after both branches, so an empty result also ends the refresh animation.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }
    /**
     * The total is not shown on this screen, so this callback does nothing.
     */
    @Override
    public void setSubtitleTitleRbtnTotal(int total) {

    }

    /**
     * Appends only when there is an adapter to extend and the page has rows; an empty page leaves
     * the list unchanged, and the loading indicator is stopped either way.
     */
    @Override
    public void setLoadMoreDates(List<RenewBean> arrayList) {
        if (adapter != null && arrayList != null && arrayList.size() > 0) {
            adapter.addAll(arrayList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
