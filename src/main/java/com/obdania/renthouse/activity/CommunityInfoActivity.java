/*
 * Shows a pull-to-refresh list of community contact entries. initPresenter sets the toolbar and
 * hands control to CommunityInfoActivityPresenter.init. initView registers this activity as the
 * refresh and load-more listener and starts a refresh, and onRefresh then fills the list. The rows
 * are 100 identical sample entries built locally in onRefresh.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.ICommunityInfoActivityView;
import com.obdania.renthouse.mode.Beans.CommunityInfoBean;
import com.obdania.renthouse.presenter.CommunityInfoActivityPresenter;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class CommunityInfoActivity extends ToolbarBaseActivity<CommunityInfoActivityPresenter> implements ICommunityInfoActivityView,OnRefreshListener,OnLoadMoreListener {
    /**
     * Replaced with a new instance on every refresh.
     */
    private Adapter<CommunityInfoBean> adapter;


    public static void toCommunityInfoActivity(Context context){
        Intent intent = new Intent(context,CommunityInfoActivity.class);
        context.startActivity(intent);
    }




    @BindView(R.id.community_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Override
    protected int getLayoutResId() {
        return R.layout.community_info_activity_layout;
    }

    @Override
    protected void setNotStatusBar() {

    }


    @Override
    protected void initPresenter() {
        initToolBarAsHome("社区信息",toolbar,toolbarTitle);
        presenter = new CommunityInfoActivityPresenter(this ,this);
        presenter.init();
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posting defers setRefreshing(true) to the UI thread's queue, so it runs after the
        // current call returns rather than during setup.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators on pause so neither is left running while the screen is not
        // visible.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Builds 100 copies of the same sample entry. Every refresh discards the previous list and
        // adapter.
        List<CommunityInfoBean> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            CommunityInfoBean propertyManagementBean = new CommunityInfoBean();
            propertyManagementBean.setAddress("示例市示例区示例路1号");
            propertyManagementBean.setPhone("110110101");
            propertyManagementBean.setPhoneLable("社区医院电话");
            list.add(propertyManagementBean);
        }

        adapter = new Adapter<CommunityInfoBean>(mActivity, list, new int[]{R.layout.property_management_item_view}) {
            @Override
            protected void convert(AdapterHelper helper, CommunityInfoBean item) {
                // The address_lable and address_content views receive the phone label and number,
                // and the number_lable and number_content views receive the address. Each label
                // ends in a full-width colon.
                helper.setText(R.id.address_lable,item.getPhoneLable()+"：");
                helper.setText(R.id.address_content,item.getPhone());
                helper.setText(R.id.number_lable,"地址：");
                helper.setText(R.id.number_content,item.getAddress());


            }

        };
        swipeTarget.setAdapter(adapter);
        // Item taps are accepted but do nothing.
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });


        // Ends the refresh indicator once the adapter is set, which completes the refresh started
        // from initView.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

    }
}
