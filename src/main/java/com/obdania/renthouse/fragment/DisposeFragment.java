/*
 * Lists ManangeBean records in a RecyclerView inside a SwipeToLoadLayout. ManangePresenter is the
 * data source and this fragment is its IDisposeFragmentView. A pull-down calls
 * getManangeRefreshDates and a pull-up calls getManangeLoadMoreDates, both with 1. The presenter
 * replies through setRefreshDates, which builds a new adapter, or setLoadMoreDates, which appends
 * rows. Each row shows address, tenant name, phone and submit time, has a button that calls the
 * tenant, and opens ManageInfoDetailsActivity with 1002.
 */
package com.obdania.renthouse.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.activity.ManageInfoDetailsActivity;
import com.obdania.renthouse.iview.IDisposeFragmentView;
import com.obdania.renthouse.mode.Beans.ManangeBean;
import com.obdania.renthouse.presenter.ManangePresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.dalsarix.adapter.RecyclerAdapter;
import com.dalsarix.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;

import java.util.List;

public class DisposeFragment extends BaseFragment<ManangePresenter> implements
        OnRefreshListener, OnLoadMoreListener, IDisposeFragmentView {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null until the first setRefreshDates. Until then, load-more results have no adapter to
     * append to.
     */
    private RecyclerAdapter recyclerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.dispose_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter is built with this fragment as its view, so its results come back through
        // setRefreshDates and setLoadMoreDates.
        presenter = new ManangePresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // load first
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the layout is attached. Switching to refreshing makes
                // the layout call onRefresh, which fetches the first page.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The 1 is what separates this list from DisposeNotFragment, which sends 0 to the same
        // presenter methods.
        presenter.getManangeRefreshDates("", 1);
    }

    @Override
    public void onLoadMore() {
        presenter.getManangeLoadMoreDates("", 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner still running when the fragment pauses, so it does not keep spinning
        // when the user returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setRefreshDates(List<ManangeBean> listDates) {
        KLog.d("dlh", "进入setRefreshDates");
        // The layout manager, animator and adapter are all recreated on each refresh, not reused.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The new adapter holds only listDates, so a refresh discards the rows loaded before it.
        recyclerAdapter = new RecyclerAdapter<ManangeBean>(getContext(), listDates, new int[]{R.layout.dispose_fragment_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final ManangeBean item) {
                helper.setText(R.id.room_address, item.getRoomAddress());
                helper.setText(R.id.tenant_name, item.getTenantName());
                helper.setText(R.id.tenant_phone, item.getTenanPhone());
                helper.setText(R.id.complete_time, item.getSubmitTime());
                // The phone is captured in a final local so the click listener dials this row's
                // number even after the holder is rebound.
                final String phone = item.getTenanPhone();
                helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRentUtils.callPhone(getActivity(), phone);
                    }
                });
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "点击ITem", Toast.LENGTH_SHORT).show();
                        // 1002 tells the details screen which list opened it; DisposeNotFragment
                        // passes 1001.
                        ManageInfoDetailsActivity.toManageInfoDetailsActivity(getActivity(), 1002);
                    }
                });

            }
        };

        recyclerView.setAdapter(recyclerAdapter);
        // The spinner is cleared only after the new adapter is attached.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreDates(List<ManangeBean> listDates) {
        // Results that arrive before any refresh are dropped, but the load-more spinner is still
        // stopped below.
        if (recyclerAdapter != null)
            recyclerAdapter.addAll(listDates);
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
