/*
 * Shows tenants whose lease is ending, in a pull-to-refresh, load-more list inside the
 * RenewActicity host, with the host's right tab button holding the count. Refresh and load more
 * ask RenewPresenter for "normal" records of the chosen unit, together with the date from
 * RentDateUtils.getDateBeforeMonth(). The presenter answers through the same IRenewView callbacks
 * as the renewal list. Unlike that list, initView starts a refresh at once, and tapping a row
 * opens the house details instead of an application.
 */
package com.obdania.renthouse.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.HouseInfoDetailsActiviy;
import com.obdania.renthouse.activity.RenewActicity;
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
import com.socks.library.KLog;

import java.util.List;

public class RenewPastFragment extends BaseFragment<RenewPresenter> implements IRenewView ,OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ListView swipeRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_empty_or_error_view)
    EmptyOrErrorView swipe_empty_or_error_view;
   private Adapter adapter;
   private RadioButton subtitleTitleRbtn;
   /**
    * Starts at 0, so the refresh posted by initView asks for unit 0 until the query view reports a
    * selection.
    */
   private int mUnitId = 0;
    private int index = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.renew_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RenewPresenter(getContext(),this);
        presenter.init();
    }

    @Override
    public void initView() {
        swipe_empty_or_error_view.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        if (getActivity() instanceof RenewActicity) {
            RenewActicity renewActicity = (RenewActicity) getActivity();
            // The right button receives the expiry count; with a host other than RenewActicity it
            // stays null and the count is never shown.
            subtitleTitleRbtn = renewActicity.getRenwTabbar().getRightRadiobtn();
            renewActicity.getRenewQueryView().setMode(1);
            renewActicity.getRenewQueryView().initOptionsPickerView();

            renewActicity.getRenewQueryView().setSelectListener(new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId,int unitId) {
                     mUnitId = unitId;
                    KLog.d("mUnitId","//第一进入默认刷新界面--->mUnitId-->"+mUnitId);
                    swipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    });
                }
            });
            renewActicity.getRenewQueryView().setDate();
        }
        KLog.d("devlog","------->RenewPastFragment");
        // Posted whether or not the query view has fired, so the list loads on first display. It
        // also runs after the listeners below have been registered.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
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
    public void onLoadMore() {
        // Only an existing adapter and a non-negative unit are needed here. The offset is the row
        // count, so with 15 rows shown the next page starts at 15.
        if (mUnitId>=0&&adapter!=null){
            presenter.getRenewApplyLoadMoreDates("normal", mUnitId, RentDateUtils.getDateBeforeMonth(), adapter.getSize());
        }else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh sends the same date, recomputed by RentDateUtils.getDateBeforeMonth(), and
        // the offset index, which stays 0 in this class.
        if (mUnitId>=0){
            presenter.getRenewApplyRefreshDates("normal", mUnitId, RentDateUtils.getDateBeforeMonth(), index);
        }else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void setRefreshDates(List<RenewBean> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            // Built anew on every non-empty result, dropping any rows appended by load more.
            adapter = new Adapter<RenewBean>(getContext(), arrayList, new int[]{R.layout.renew_past_fragment_item}) {
                @Override
                protected void convert(AdapterHelper helper, final RenewBean item) {
                    RoomHouseBaen roomHouseBaen = item.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    if (units != null && !TextUtils.isEmpty(units.getName())){
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);

                        CommunityBean communityBean = units.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())){
                            helper.setText(R.id.units_name,communityBean.getName()+units.getName());
                        }else {
                            helper.setText(R.id.units_name,units.getName());
                        }

                    }else {
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }
                    helper.setText(R.id.num,item.getHouse().getName()+"房");
                    if (!TextUtils.isEmpty(item.getbUser().getFullname())){
                        helper.setText(R.id.name,item.getbUser().getFullname());
                    }else {
                        helper.setText(R.id.name,"");
                    }
                    // days from today until the lease ends
                    int manyDays = RentDateUtils.getGapCount(RentDateUtils.getStringToDate(RentDateUtils.formatDate(System.currentTimeMillis())), RentDateUtils.getStringToDate(item.getEndDate()));
                    // The gap is measured from today's date to the lease end date. An end date
                    // five days ahead gives 5, which shows "5天后"; today gives 0; a past end date
                    // gives a negative gap and the expired label.
                    if (manyDays > 0){
                        helper.setText(R.id.many_days_later,manyDays +"天后");
                    }else if (manyDays==0){
                        helper.setText(R.id.many_days_later,"今天");
                    }else {
                        helper.setText(R.id.many_days_later,"已到期");
                    }
                    helper.getView(R.id.phone_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRentUtils.callPhone(getActivity(),item.getbUser().getMobile());
                        }
                    });
                    // The click is set on the row view during each bind, capturing that row's
                    // house. This takes the place of a ListView item listener and opens the house
                    // details in mode 2.
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HouseInfoDetailsActiviy.toHouseInfoDetailsActiviy(getActivity(), 2,item.getHouse());
                        }
                    });
                }
            };
            swipeRecyclerview.setAdapter(adapter);
            swipeRecyclerview.setVisibility(View.VISIBLE);
            swipe_empty_or_error_view.setVisibility(View.GONE);
        }else {
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
            swipeRecyclerview.setVisibility(View.GONE);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreDates(List<RenewBean> arrayList) {
        // An empty or null page adds nothing, but the spinner below is stopped in every case.
        if (adapter != null && arrayList != null && arrayList.size() > 0){
            adapter.addAll(arrayList);
        }
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setSubtitleTitleRbtnTotal(int total) {
        if (subtitleTitleRbtn != null){
            // A total of 3 shows as "到期提醒(3)"; a total of 0 or below shows the bare label.
            if (total>0){
                subtitleTitleRbtn.setText("到期提醒("+total+")");
            }else {
                subtitleTitleRbtn.setText("到期提醒");
            }
        }
    }



}
