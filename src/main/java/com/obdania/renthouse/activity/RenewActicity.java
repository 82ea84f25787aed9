/*
 * Hosts the renewal screen: a toolbar whose menu opens renewal history, a query view and a two-tab
 * bar switching between an application fragment and an expiry-reminder fragment. initPresenter
 * sets the toolbar title from a string resource, then runs initSearchView, which is empty here,
 * and then initCustomTabBarView. That method creates both fragments, loads each into its own
 * FrameLayout, shows the left one and installs a listener that swaps the visible frame when a tab
 * is picked.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.fragment.RenewApplyFragment;
import com.obdania.renthouse.fragment.RenewPastFragment;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;

public class RenewActicity extends ToolbarBaseActivity {

    @BindView(R.id.renew_toolbar)
    Toolbar renewToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    @BindView(R.id.renw_tabbar)
    CustomTabBar renwTabbar;
    @BindView(R.id.left_framelayout)
    FrameLayout leftFramelayout;
    @BindView(R.id.right_framelayout)
    FrameLayout rightFramelayout;

    private RenewApplyFragment renewApplyFragment;
    private RenewPastFragment renewPastFragment;

    /**
     * Public accessors so other objects holding this activity can reach its query view and tab
     * bar.
     */
    public QuickQueryView getRenewQueryView() {
        return renewQueryView;
    }

    public CustomTabBar getRenwTabbar() {
        return renwTabbar;
    }

    public static void toRenewActicity(Context context) {
        // The cast fails unless context is an Activity; a negative request code means
        // onActivityResult is not called for this launch.
        Intent intent = new Intent(context, RenewActicity.class);
        ((Activity) context).startActivityForResult(intent, -1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_acticity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.renew_title), renewToolbar, toolbarTitle);

        initSearchView();
        initCustomTabBarView();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into renewToolbar rather than into the passed Menu, and returning
        // true lets the options menu be shown.
        initViewMenu();
        return true;
    }

    protected void initViewMenu() {
        renewToolbar.inflateMenu(R.menu.renew_acticity_menu);
        // Clears the toolbar's own title so it does not sit beside the text in toolbarTitle.
        renewToolbar.setTitle("");
        renewToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onViewMenuClick(item);
                // Returning true marks any item as handled, including ids that onViewMenuClick
                // ignores.
                return true;
            }
        });
    }

    protected void onViewMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.history_renew:
                RenewHistoryActivity.toRenewHistoryActivity(this);
                break;
            default:
                break;
        }
    }

    protected void initSearchView() {

    }

    protected void initCustomTabBarView() {
        renwTabbar.getLeftRadiobtn().setText("续租申请");
        renwTabbar.getRightRadiobtn().setText("到期提醒");
        // The null checks reuse fragments that already exist if this method runs again.
        if (renewApplyFragment == null) {
            renewApplyFragment = new RenewApplyFragment();
        }
        renwTabbar.loadFragment(this, R.id.left_framelayout, renewApplyFragment);
        if (renewPastFragment == null) {
            renewPastFragment = new RenewPastFragment();
        }
        renwTabbar.loadFragment(this, R.id.right_framelayout, renewPastFragment);
        // The frame passed first belongs to the selected tab, as setrightTab shows by passing the
        // pair swapped; the left tab starts selected.
        renwTabbar.setCheckedView(leftFramelayout, rightFramelayout);
        renwTabbar.setCustomTabBarListener(new CustomTabBar.CustomTabBarListener() {
            @Override
            public void setLeftTab() {
                // Both fragments are set up front, so this branch loads a new fragment only if the
                // field has become null.
                if (renewApplyFragment == null) {
                    renewApplyFragment = new RenewApplyFragment();
                    renwTabbar.loadFragment(RenewActicity.this, R.id.left_framelayout, renewApplyFragment);
                }
                renwTabbar.setCheckedView(leftFramelayout, rightFramelayout);
            }

            @Override
            public void setrightTab() {
                // Unlike setLeftTab, the frame is switched before the fragment null check.
                renwTabbar.setCheckedView(rightFramelayout, leftFramelayout);
                if (renewPastFragment == null) {
                    renewPastFragment = new RenewPastFragment();
                    renwTabbar.loadFragment(RenewActicity.this, R.id.right_framelayout, renewPastFragment);
                }

            }
        });
    }


}
