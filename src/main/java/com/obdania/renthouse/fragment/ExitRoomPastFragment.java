/*
 * Shows a pull-to-refresh, load-more list of exit-room records that the presenter fetches with
 * state 2, filtered by the unit picked in the quick query view. Each resume posts a refresh on the
 * swipe layout, which calls onRefresh here. The presenter then returns rows to
 * setExitRoomRefreshDates, which builds a new adapter, or to setExitRoomLoadMoreDates, which
 * appends to it. The list's total goes to the host's right tab. showDate opens a year-month-day
 * picker that starts at today, and a picked date is ignored.
 */
package com.obdania.renthouse.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.ExitRoomActivity;
import com.obdania.renthouse.activity.ExitRoomInfoDetailsActivity;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IExitRoomView;
import com.obdania.renthouse.mode.Beans.CommunityBean;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.ExitRoomPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;
import com.dalsarix.adapter.RecyclerAdapter;
import com.dalsarix.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;

import java.util.Date;
import java.util.List;

/**
 * 退房申请--往期退房Fragment
 */

public class ExitRoomPastFragment extends BaseFragment<ExitRoomPresenter> implements IExitRoomView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_empty_or_error_view)
    EmptyOrErrorView swipe_empty_or_error_view;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;

    /**
     * Built once in initView and opened by showDate. Its selection callback does nothing.
     */
    private TimePickerView timePickerView;

    private int index = 0;
    /**
     * Sent with every request. It is the only value that separates these queries from the apply
     * list's, which sends 1.
     */
    private int state = 2;
    /**
     * Unit filter taken from the query view, starting at 0. A negative value blocks refresh and
     * load-more.
     */
    private int mUnitId = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.exit_room_past_fragment_layout; //往期退房界面
    }

    @Override
    protected void initPresenter() {
        presenter = new ExitRoomPresenter(getContext(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        // The tab shows this list's count when the host is ExitRoomActivity.
        if (getActivity() instanceof ExitRoomActivity) {
            // Unlike the apply list, this one writes its count to the right tab.
            subtitleTitleRbtn = ((ExitRoomActivity) getActivity()).getExitroomTabbar().getRightRadiobtn();
        }
        swipe_empty_or_error_view.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipe_empty_or_error_view.setVisibility(View.VISIBLE);

        renewQueryView.setMode(QuickQueryView.Mode_display);
        renewQueryView.initOptionsPickerView();
        // Selecting a unit only stores the id; the rows change on the next refresh.
        renewQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int communityId, int unitId) {
                mUnitId = unitId;
            }
        });
        renewQueryView.setDate();


        // The picker starts at the current date and does not wrap past the ends of its ranges.
        timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setTitle("选择时间");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // 选择时间后不做处理
            }
        });

        /** 设置刷新和加载更多 **/
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queued with post so it runs once the layout is attached. Every resume reloads the first
        // page.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void setExitRoomRefreshDates(List<RoomBean> roomBeanList) {
        KLog.d("dlh", "进入setExitRoomRefreshDates");
        swipeRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // On a null or empty result the previous adapter is detached and only the empty view is
        // shown.
        if (roomBeanList != null && roomBeanList.size() > 0) {
            // A new adapter over the returned list on each refresh; load-more pages are appended
            // into it.
            adapter = new RecyclerAdapter<RoomBean>(getContext(), roomBeanList, new int[]{R.layout.exit_room_past_item}) {
                @Override
                protected void convert(RecyclerAdapterHelper helper, final RoomBean item) {
                    // Contract, house and bUser are dereferenced unchecked. Unit and community may
                    // be null or unnamed.
                    RoomHouseBaen roomHouseBaen = item.getContract().getHouse();

                    Units units = roomHouseBaen.getUnit();
                    // With a community the label joins both names, e.g. "A" and "3" give "A3".
                    // INVISIBLE keeps the row's spacing when there is no unit.
                    if (units!=null && !TextUtils.isEmpty(units.getName())){
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean community = units.getCommunity();
                        if (community!=null && !TextUtils.isEmpty(community.getName())){
                            helper.setText(R.id.units_name,community.getName() + units.getName());
                        }else{
                            helper.setText(R.id.units_name,units.getName());
                        }
                    }else{
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }

                    helper.setText(R.id.room_num__tv, item.getContract().getHouse().getName() + "房");
                    // The full name is set as is, with no empty check as in the apply list.
                    helper.setText(R.id.tenant, item.getContract().getbUser().getFullname());
                    helper.setText(R.id.away_from_the_date, item.getVacateDate());
                    final RoomBean roomBean = item;
                    TextView exit_room_state = helper.getView(R.id.exit_room_state);
                    // Mode 1 gets the grey normal label; every other mode gets the red abnormal
                    // label.
                    if (item.getMode() != 1) {
                        AppRentUtils.setTextViewIcon(getContext(), exit_room_state, getResources().getString(R.string.unnormal_exit_room), 0, R.color.color_ff0000);
                    } else {
                        AppRentUtils.setTextViewIcon(getContext(), exit_room_state, getResources().getString(R.string.normal_exit_room), 0, R.color.color_909090);
                    }

                    // Captured per row for the call button. ACTION_CALL dials directly and needs
                    // the CALL_PHONE permission.
                    final String phone = item.getContract().getbUser().getMobile();
                    helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
                    // A row tap opens details in ExitHistory mode; there is no separate button
                    // handler in this layout.
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExitRoomInfoDetailsActivity.toExitRoomInfoDetailsActivity(getActivity(), AppConfig.ExitHistory, roomBean);
                        }
                    });
                }
            };
            swipeRecyclerview.setAdapter(adapter);
            swipe_empty_or_error_view.setVisibility(View.GONE);
        } else {
            adapter = null;
            swipeRecyclerview.setAdapter(null);
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        }

        // The indicator is cleared after either the list or the empty view is shown.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }


    }

    @Override
    public void setExitRoomLoadMoreDates(List<RoomBean> roomBeanList) {
        // The page is passed to addAll whenever an adapter exists, without the null or empty check
        // the apply list makes.
        if (adapter != null) {
            adapter.addAll(roomBeanList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Null after a refresh with no rows, which stops onLoadMore from requesting.
     */
    private RecyclerAdapter adapter;

    @Override
    public void setSubtitleTitleRbtnTotal(int total) {
        if (subtitleTitleRbtn != null) {
            // For example, a total of 7 shows the label followed by "(7)". Zero or less shows only
            // the label.
            if (total > 0) {
                subtitleTitleRbtn.setText(getString(R.string.wangqituifang)+ "(" + total + ")");
            } else {
                subtitleTitleRbtn.setText(R.string.wangqituifang);
            }
        }
    }

    /**
     * Null unless the host is ExitRoomActivity, and totals are then dropped.
     */
    private RadioButton subtitleTitleRbtn;

    public void showDate() {
        AppRentUtils.showTimePickerView(timePickerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears both indicators on pause; the next resume starts a fresh refresh.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        index = 0;
        // With a negative unit id nothing is requested, so the indicator is cleared here and the
        // empty view is shown.
        if (mUnitId>=0){
            presenter.getExitRoomRefreshDates(state, mUnitId, index);
            swipe_empty_or_error_view.setVisibility(View.GONE);
        }else{
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (adapter!=null && mUnitId>=0){
            // The offset is the adapter's getSize(), e.g. 20 loaded rows ask for the page starting
            // at 20.
            presenter.getExitRoomLoadMoreDates(state, mUnitId, adapter.getSize());
        }
        // The indicator is cleared right after the call returns, whether or not a request was
        // sent.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

}
