/*
 * Shows maintenance workers in a list. initView sets up the toolbar and an adapter that writes
 * each worker's name and phone into a row. It then asks the presenter for the first batch, passing
 * an empty string. Results arrive through setRefreshDates, which replaces the rows, and
 * setLoadMoreDates, which appends to them.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsarix.adapter.Adapter;
import com.dalsarix.adapter.AdapterHelper;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IMaintenanceMasterActivityView;
import com.obdania.renthouse.mode.Beans.MaintenanceMasterBean;
import com.obdania.renthouse.presenter.MaintenanceMasterPresenter;

import java.util.List;

/**
 * 维修师傅: the maintenance workers' names and phones.
 */
public class MaintenanceMasterActivity extends ToolbarBaseActivity<MaintenanceMasterPresenter> implements IMaintenanceMasterActivityView {
    private Adapter<MaintenanceMasterBean> adapter;

    public static void toMaintenanceMasterActivity(Context context) {
        context.startActivity(new Intent(context, MaintenanceMasterActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.maintenance_master_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new MaintenanceMasterPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("维修师傅", (Toolbar) findViewById(R.id.maintenance_master_toolbar), (TextView) findViewById(R.id.toolbar_title));
        adapter = new Adapter<MaintenanceMasterBean>(this, R.layout.maintenance_master_item) {
            @Override
            protected void convert(AdapterHelper helper, MaintenanceMasterBean item) {
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.phone_tv, item.getPhone());
            }
        };
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Requested only after the adapter exists, since both result callbacks write into it.
        presenter.getMaintenanceMasterRefreshDates("");
    }

    @Override
    public void setRefreshDates(List<MaintenanceMasterBean> list) {
        // Clearing first makes a refresh replace the rows rather than duplicate them.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void setLoadMoreDates(List<MaintenanceMasterBean> list) {
        // There is no clear here, so each batch is added after the rows already shown.
        adapter.addAll(list);
    }

    @Override
    protected void setNotStatusBar() {

    }
}
