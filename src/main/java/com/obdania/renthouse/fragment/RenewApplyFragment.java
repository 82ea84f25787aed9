/*
 * Shows renewal applications in a pull-to-refresh, load-more list. The list sits inside the
 * RenewActicity host, which supplies the left tab button and a shared query view. When the user
 * picks a unit in the query view, mUnitId is stored and a refresh is posted. onRefresh and
 * onLoadMore then ask RenewPresenter for "renew" records of that unit, and the presenter answers
 * through the IRenewView callbacks: setRefreshDates, setLoadMoreDates and
 * setSubtitleTitleRbtnTotal. Each non-empty refresh builds a new adapter, and later pages are
 * appended to it, using its current size as the next offset.
 */
package com.obdania.renthouse.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.RenewActicity;
import com.obdania.renthouse.activity.RenewApplyDetailsActicity;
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
import com.socks.library.KLog;

import java.util.List;

public class RenewApplyFragment extends BaseFragment<RenewPresenter> implements IRenewView ,OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ListView swipeRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_empty_or_error_view)
    EmptyOrErrorView swipe_empty_or_error_view;
   /**
    * Replaced on each non-empty refresh; its size is the offset for the next load-more page, and
    * item clicks read their rows from it.
    */
   private Adapter adapter;
   private RadioButton subtitleTitleRbtn;
   /**
    * Unit chosen in the host's query view; it starts at 0, so a refresh before any selection asks
    * for unit 0, while load more waits for a positive id.
    */
   private int mUnitId = 0;
    /**
     * Offset sent with refresh requests; nothing in this class changes it, so each refresh asks
     * for the first page.
     */
    private int index = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.renew_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RenewPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        swipe_empty_or_error_view.setMode(EmptyOrErrorView.DISPLAY_MODE);
        swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        // Only a RenewActicity host hands over the tab button and query view; with any other host
        // subtitleTitleRbtn stays null and setSubtitleTitleRbtnTotal does nothing.
        if (getActivity() instanceof RenewActicity) {
            RenewActicity renewActicity = (RenewActicity) getActivity();
            subtitleTitleRbtn = renewActicity.getRenwTabbar().getLeftRadiobtn();
            renewActicity.getRenewQueryView().setMode(1);
            renewActicity.getRenewQueryView().initOptionsPickerView();
            renewActicity.getRenewQueryView().setSelectListener(new QuickQueryView.SelectListener() {
                @Override
                public void selectClick(int communityId, int unitId) {
                    mUnitId = unitId;
                        KLog.d("mUnitId","//第一进入默认刷新界面--->mUnitId-->"+mUnitId);
                    // Posting defers setRefreshing(true) to the layout's message queue. If setDate
                    // fires this callback at once, the refresh still starts only after initView
                    // has registered the listeners below. Switching the layout to refreshing is
                    // what leads to onRefresh.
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
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators while paused; if a presenter answer arrives later, its callback
        // finds them already off and leaves them alone.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A negative unit id sends no request and just stops the spinner. For example, unitId -1
        // stops the spinner, while unitId 12 requests the "renew" page of unit 12 from offset
        // index.
        if (mUnitId>=0){
            presenter.getRenewApplyRefreshDates("renew", mUnitId, "", index);
        }else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Needs a positive unit and an existing adapter. The offset is the rows already shown, so
        // with 20 rows loaded the next request starts at 20; otherwise the load-more spinner is
        // stopped.
        if (mUnitId>=0&&adapter!=null&&mUnitId>0){
            presenter.getRenewApplyLoadMoreDates("renew", mUnitId, "", adapter.getSize());
        }else {
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }

    @Override
    public void setRefreshDates(List<RenewBean> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            // Every non-empty result builds a fresh adapter, so earlier load-more pages are
            // dropped and the list starts over from this page.
            adapter = new Adapter<RenewBean>(getContext(), arrayList, new int[]{R.layout.renew_apply_fragment_item}) {
                @Override
                protected void convert(AdapterHelper helper, final  RenewBean item) {
                    RoomHouseBaen roomHouseBaen = item.getHouse();
                    Units units = roomHouseBaen.getUnit();
                    if (units != null && !TextUtils.isEmpty(units.getName())){
                        helper.getView(R.id.units_name).setVisibility(View.VISIBLE);

                        CommunityBean communityBean = units.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())){
                            // Community and unit names are joined with no separator, so "Park" and
                            // "B" show as "ParkB".
                            helper.setText(R.id.units_name,communityBean.getName()+units.getName());
                        }else {
                            helper.setText(R.id.units_name,units.getName());
                        }

                    }else {
                        // INVISIBLE rather than GONE keeps the row's space, so rows without a unit
                        // keep the same layout.
                        helper.getView(R.id.units_name).setVisibility(View.INVISIBLE);
                    }
                    helper.setText(R.id.num,roomHouseBaen.getName()+"房");
                    if (item.getbUser() != null &&  !TextUtils.isEmpty(item.getbUser().getFullname())){
                        helper.setText(R.id.name,item.getbUser().getFullname());
                    }else {
                        helper.setText(R.id.name,"");
                    }
                    // The month count between the start and end dates comes from
                    // RentDateUtils.getNewTerm2 and sits between the renewal prefix and the month
                    // suffix.
                    helper.setText(R.id.renew_time,"续租"+RentDateUtils.getNewTerm2(item.getStartDate(), item.getEndDate())+"个月");
                    // createTime is in seconds
                    if(RentDateUtils.IsToday(RentDateUtils.formatDate((item.getCreateTime())*1000L))){
                        helper.setText(R.id.submit_time, "今天");
                    }else if(RentDateUtils.IsYesterday(RentDateUtils.formatDate(item.getCreateTime() * 1000L))){

                        helper.setText(R.id.submit_time, "昨天");
                    }else{
                        // createTime is scaled to milliseconds with 1000L, giving a long product.
                        // For rows older than yesterday the label uses the day gap from the
                        // creation date to today: a gap of 3 reads "3天前", and a gap of 0 or less
                        // falls back to the formatted creation date.
                        int i =  RentDateUtils.getGapCount(RentDateUtils.getStringToDate(RentDateUtils.formatDate(item.getCreateTime() * 1000L)),RentDateUtils.getStringToDate(RentDateUtils.formatDate(System.currentTimeMillis())));
                        if(i>0){
                            helper.setText(R.id.submit_time, i+"天前");
                        }else {
                            helper.setText(R.id.submit_time,  RentDateUtils.formatDate(item.getCreateTime() * 1000L));
                        }

                    }
                    // A new listener is set on each bind, capturing that row's item, so a reused
                    // row view dials the right user; with no user attached the tap does nothing.
                    helper.getView(R.id.phone_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getbUser() != null) {
                                AppRentUtils.callPhone(getActivity(),item.getbUser().getMobile());
                            }
                        }
                    });
                }
            };
            swipeRecyclerview.setAdapter(adapter);
            swipeRecyclerview.setVisibility(View.VISIBLE);
            swipe_empty_or_error_view.setVisibility(View.GONE);
            // The listener reads the row from the adapter field, which is the adapter just set on
            // the list, and opens its details in renew-apply mode.
            swipeRecyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RenewBean renewBean = (RenewBean) adapter.getItem(position);
                    RenewApplyDetailsActicity.toRenewApplyDetailsActicity(getActivity(),AppConfig.Mode_RenewApply,renewBean);
                }
            });
        }else {
            swipeRecyclerview.setVisibility(View.GONE);
            swipe_empty_or_error_view.setVisibility(View.VISIBLE);
        }
        // Runs for empty, null and non-empty results alike, so every refresh answer ends the
        // spinner.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreDates(List<RenewBean> arrayList) {
        // Rows are appended only to an existing adapter, for a non-empty page and a positive unit.
        // An empty page adds nothing, but the load-more spinner is still stopped.
        if (adapter != null && arrayList != null && arrayList.size() > 0 && mUnitId>0){
            adapter.addAll(arrayList);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setSubtitleTitleRbtnTotal(int total) {
        if (subtitleTitleRbtn != null){
            // A total of 5 shows as "续租申请(5)"; a total of 0 or below shows the bare label.
            if (total>0){
                subtitleTitleRbtn.setText("续租申请("+total+")");
            }else {
                subtitleTitleRbtn.setText("续租申请");
            }
        }
    }





}
