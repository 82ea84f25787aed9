/*
 * Shows a pull-to-refresh, load-more list of exit-room records that the presenter fetches with
 * state 1, filtered by the unit picked in the quick query view. onResume posts setRefreshing(true)
 * on the swipe layout, and this fragment is that layout's refresh listener, so onRefresh asks the
 * presenter for the first page. The presenter answers through setExitRoomRefreshDates, which
 * builds a fresh adapter, or through setExitRoomLoadMoreDates, which appends to it. The adapter
 * field is shared state: it is null after an empty refresh, and load-more then sends no request.
 * setSubtitleTitleRbtnTotal writes the list's total onto the host's left tab.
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

import java.util.List;

public class ExitRoomApplyFragment extends BaseFragment<ExitRoomPresenter> implements IExitRoomView, OnRefreshListener, OnLoadMoreListener, QuickQueryView.SelectListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_empty_or_error_view)
    EmptyOrErrorView swipe_empty_or_error_view;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    /**
     * Only reset to 0 and sent as the start of the first page; load-more sends the adapter's
     * getSize() in this position instead.
     */
    private int index = 0;

    /**
     * Sent with every request. It is the only value that separates this list's queries from the
     * past-exit fragment's, which sends 2.
     */
    private int state = 1;
    /**
     * Unit filter sent with each request, starting at 0. A negative value blocks both refresh and
     * load-more.
     */
    private int mUnitId = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.exit_room_apply_fragment_layout; //退房申请界面
    }

    @Override
    protected void initPresenter() {
        // The fragment passes itself as the view, so the presenter's results come back to the
        // setExitRoom... callbacks below.
        presenter = new ExitRoomPresenter(getContext(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        // The tab shows this list's count when the host is ExitRoomActivity.
        if (getActivity() instanceof ExitRoomActivity) {
            subtitleTitleRbtn = ((ExitRoomActivity) getActivity()).getExitroomTabbar().getLeftRadiobtn();
        }
        renewQueryView.setMode(QuickQueryView.Mode_display);
        renewQueryView.initOptionsPickerView();
        // Picking a unit only stores the id; the list keeps its rows until the next refresh sends
        // the new filter.
        renewQueryView.setSelectListener(new QuickQueryView.SelectListener() {
            @Override
            public void selectClick(int communityId, int unitId) {
                mUnitId = unitId;
            }
        });
        renewQueryView.setDate();

        /** 设置刷新和加载更多 **/
        swipe_empty_or_error_view.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View.post queues the call on the UI thread so it runs after the layout is attached.
        // Every resume, including the return from the details screen, starts a new first-page
        // load.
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
        // The layout manager and animator are replaced on every refresh, together with the
        // adapter.
        swipeRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // On a null or empty result the previous adapter is detached and only the empty view is
        // shown.
        if (roomBeanList != null && roomBeanList.size() > 0) {
            // Each refresh builds a new adapter over the returned list; load-more pages are
            // appended into this same instance.
            adapter = new RecyclerAdapter<RoomBean>(getContext(), roomBeanList, new int[]{R.layout.exit_room_item}) {
                @Override
                protected void convert(RecyclerAdapterHelper helper, final RoomBean item) {
                    // Contract, house and bUser are dereferenced without checks, so each record
                    // must carry them; only unit and community may be absent.
                    RoomHouseBaen roomHouseBaen = item.getContract().getHouse();
                    Units units = roomHouseBaen.getUnit();
                    // With a community the label joins both names, e.g. community "A" and unit "3"
                    // give "A3". INVISIBLE rather than GONE keeps the row's layout the same when
                    // there is no unit.
                    if (units != null && !TextUtils.isEmpty(units.getName())) {
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);
                        CommunityBean community = units.getCommunity();
                        if (community != null && !TextUtils.isEmpty(community.getName())) {
                            helper.setText(R.id.units_name, community.getName() + units.getName());
                        }else{
                            helper.setText(R.id.units_name, units.getName());
                        }
                    } else {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }

                    helper.setText(R.id.room_num__tv, roomHouseBaen.getName() + "房");
                    // An empty tenant name clears the view, so a recycled row shows no earlier tenant.
                    if (!TextUtils.isEmpty(item.getContract().getbUser().getFullname())) {
                        helper.setText(R.id.tenant, item.getContract().getbUser().getFullname());
                        KLog.d("dlh", item.getContract().getbUser().getFullname() + "---->" + item.getState());
                    } else {
                        helper.setText(R.id.tenant, "");
                    }
                    helper.setText(R.id.away_from_the_date, item.getVacateDate());
                    final RoomBean roomBean = item;
                    TextView btn_room = helper.getView(R.id.btn_room);
                    btn_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExitRoomInfoDetailsActivity.toExitRoomInfoDetailsActivity(getActivity(), AppConfig.ExitRoomApply, roomBean);
                        }
                    });
                    // Mode 1 gets the grey normal-exit label; any other mode value gets the red
                    // abnormal-exit label.
                    TextView exit_room_state = helper.getView(R.id.exit_room_state);
                    if (item.getMode() != 1) {
                        AppRentUtils.setTextViewIcon(getContext(), exit_room_state, getResources().getString(R.string.unnormal_exit_room), 0, R.color.color_ff0000);
                    } else {
                        AppRentUtils.setTextViewIcon(getContext(), exit_room_state, getResources().getString(R.string.normal_exit_room), 0, R.color.color_909090);
                    }

                    // The number is captured per row for the call button. ACTION_CALL places the
                    // call directly and needs the CALL_PHONE permission.
                    final String phone = item.getContract().getbUser().getMobile();
                    helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
                    // The whole row and btn_room both open the same details screen in
                    // ExitRoomApply mode.
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExitRoomInfoDetailsActivity.toExitRoomInfoDetailsActivity(getActivity(), AppConfig.ExitRoomApply, roomBean);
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
        // The refresh indicator is cleared in both branches, after the list or the empty view has
        // been set.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void setExitRoomLoadMoreDates(List<RoomBean> roomBeanList) {
        // A null or empty page, or a missing adapter, adds nothing, but the indicator below is
        // still cleared.
        if (adapter != null && roomBeanList != null && roomBeanList.size() > 0) {
            adapter.addAll(roomBeanList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * Null whenever the last refresh returned no rows; onLoadMore checks this before requesting.
     */
    private RecyclerAdapter adapter;

    @Override
    public void setSubtitleTitleRbtnTotal(int total) {
        if (subtitleTitleRbtn != null) {
            // For example, a total of 5 gives the label followed by "(5)". A zero or negative
            // total shows the plain label.
            if (total > 0) {
                subtitleTitleRbtn.setText(getString(R.string.tuifangshenqing) + "(" + total + ")");
            } else {
                subtitleTitleRbtn.setText(R.string.tuifangshenqing);
            }
        }
    }


    /**
     * Stays null when the host is not ExitRoomActivity, and the total is then dropped.
     */
    private RadioButton subtitleTitleRbtn;

    @Override
    public void onPause() {
        super.onPause();
        // Both indicators are cleared on pause. onResume starts a new refresh anyway.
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
        // When the unit id is negative no request is sent, so no callback will clear the
        // indicator; this branch clears it itself and shows the empty view.
        if (mUnitId >= 0) {
            presenter.getExitRoomRefreshDates(state, mUnitId, index);
            swipe_empty_or_error_view.setVisibility(View.GONE);
        } else {
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (adapter != null && mUnitId >= 0) {
            // The adapter's getSize() is the offset, e.g. after 20 loaded rows the next page is
            // asked from 20.
            presenter.getExitRoomLoadMoreDates(state, mUnitId, adapter.getSize());
        } else {
            // No request is sent, so the loading indicator is cleared here.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }

    @Override
    public void selectClick(int communityId, int unitId) {
        // Stores the unit id the same way as the listener registered in initView; the next refresh
        // uses it.
        mUnitId = unitId;
    }

}
