/*
 * Shows the pending and handled complaint lists as two tabs of a CustomTabBar. Each fragment is
 * loaded once into its own frame during setup, and the left frame starts checked. Afterwards a tab
 * change only calls setCheckedView with the two frames in swapped order, the chosen one first.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.fragment.DisposeFragment;
import com.obdania.renthouse.fragment.DisposeNotFragment;
import com.obdania.renthouse.widget.CustomTabBar;

/**
 * 投诉报修: the pending (DisposeNotFragment) and handled (DisposeFragment) lists as two tabs.
 */
public class DisposeActivity extends ToolbarBaseActivity {

    /**
     * Started with a plain startActivity; the screen returns no result.
     */
    public static void toDisposeActivity(Context context) {
        context.startActivity(new Intent(context, DisposeActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dispose_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("投诉报修", (Toolbar) findViewById(R.id.dispose_toolbar), (TextView) findViewById(R.id.toolbar_title));
        final FrameLayout leftFramelayout = (FrameLayout) findViewById(R.id.left_framelayout);
        final FrameLayout rightFramelayout = (FrameLayout) findViewById(R.id.right_framelayout);
        final CustomTabBar tabBar = (CustomTabBar) findViewById(R.id.dispose_tabbar);
        tabBar.getLeftRadiobtn().setText("待处理");
        tabBar.getRightRadiobtn().setText("已处理");
        // Both fragments are added during setup, each to its own frame id, not when their tab is
        // first chosen.
        tabBar.loadFragment(this, R.id.left_framelayout, new DisposeNotFragment());
        tabBar.loadFragment(this, R.id.right_framelayout, new DisposeFragment());
        // The first argument is the frame to show, so the pending list is shown when the screen
        // opens.
        tabBar.setCheckedView(leftFramelayout, rightFramelayout);
        tabBar.setCustomTabBarListener(new CustomTabBar.CustomTabBarListener() {
            @Override
            public void setLeftTab() {
                tabBar.setCheckedView(leftFramelayout, rightFramelayout);
            }

            @Override
            public void setrightTab() {
                // The same two frames in reverse order bring the handled list forward.
                tabBar.setCheckedView(rightFramelayout, leftFramelayout);
            }
        });
    }

    /**
     * Left empty: this screen does not change the status bar.
     */
    @Override
    protected void setNotStatusBar() {

    }
}
