/*
 * Shows the signed-in user's property units in a pull-to-refresh list. initPresenter sets up the
 * toolbar and creates and initialises the presenter. initView wires the SwipeToLoadLayout and
 * requests a refresh, and onRefresh rebuilds the list. onRefresh reads the application-wide
 * RentHouseApplication.queryViewBean, flattens the units of every property into one list, gives
 * each unit a combined address and binds a new adapter. Load-more is switched off, and onPause and
 * onLoadMore only stop any running indicator.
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
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.IPropertyManagementActivityView;
import com.obdania.renthouse.mode.Beans.PropertyManagementBean;
import com.obdania.renthouse.mode.Beans.Units;
import com.obdania.renthouse.presenter.PropertyManagementActivityPresenter;
import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class PropertyManagementActivity extends ToolbarBaseActivity<PropertyManagementActivityPresenter> implements IPropertyManagementActivityView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.property_managenment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pm_title)
    TextView pmTitle;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private Adapter<Units> adapter;
    /**
     * Sum of getHouseCount over the units visited in onRefresh; onRefresh adds to it without
     * resetting it first.
     */
    private int count = 0;

    /**
     * Plain launch with no extras or flags; any Context works because it calls
     * context.startActivity.
     */
    public static void toPropertyManagementActivity(Context context) {
        Intent intent = new Intent(context, PropertyManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.property_management_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("物业管理", toolbar, toolbarTitle);

        presenter = new PropertyManagementActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // With load-more disabled only pull-to-refresh is offered, so onLoadMore merely ends a
        // load indicator if one is showing.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Posted to the layout's queue so the refreshing state is set once the view is attached,
        // not during setup.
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
        // Stops both indicators on pause so neither is left spinning when the activity returns.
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
        List<PropertyManagementBean> sdatas = new ArrayList<>();
        List<Units> unitsDate = new ArrayList<>();
        // When queryViewBean is null or has no properties, the list stays empty and the title
        // reports 0.
        if (RentHouseApplication.queryViewBean != null) {
            List<PropertyManagementBean> pmdates = RentHouseApplication.queryViewBean.getOptions1Items();
            if (pmdates != null && pmdates.size() > 0) {

                for (PropertyManagementBean p : pmdates) {
                    // Address parts are joined with no separator: property address "North St",
                    // name "Block A" and unit name "Unit 2" give "North StBlock AUnit 2".
                    String address = p.getAddress() + p.getName();
                    List<Units> Unitslist = p.getUnits();
                    if (Unitslist != null && Unitslist.size() > 0) {
                        for (Units u : Unitslist) {
                            // This sets the address on the Units object taken from the shared
                            // bean, so the stored unit itself is changed.
                            u.setAddress(address + u.getName());
                            unitsDate.add(u);
                            count += u.getHouseCount();
                        }
                    }
                }
            }
        }
        // The number shown is unitsDate.size(), the count of units, not the summed house count.
        pmTitle.setText(RentHouseApplication.getInstance().getUserBean().getFullname() + "：您一共有" + unitsDate.size() + "栋物业");


        // A new adapter is built on every refresh, replacing the previous one; each row shows the
        // unit address and its house count followed by "间".
        adapter = new Adapter<Units>(mActivity, unitsDate, new int[]{R.layout.property_management_item_view}) {
            @Override
            protected void convert(AdapterHelper helper, Units item) {
                helper.setText(R.id.address_content, item.getAddress());
                helper.setText(R.id.number_content, item.getHouseCount() + "间");

            }
        };
        swipeTarget.setAdapter(adapter);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The list is filled synchronously above, so the refresh indicator can be ended straight
        // away.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }
}
