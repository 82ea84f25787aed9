/*
 * Hosts two tabbed pages. Both fragments are created and loaded into their own frames when the
 * screen is set up, and the CustomTabBar listener changes which frame is checked when the user
 * switches tab. The right-hand label opens CommonFramentActivity in its ModeExitRoomPastFragment
 * mode. No presenter is used; initPresenter serves only as the setup step.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.renthouse.R;
import com.obdania.renthouse.fragment.ExitRoomApplyFragment;
import com.obdania.renthouse.fragment.ExitRoomPastFragment;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;
import com.socks.library.KLog;

public class ExitRoomActivity extends ToolbarBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.exitroom_toolbar)
    Toolbar exitroomToolbar;

    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.exitroom_tabbar)
    CustomTabBar exitroomTabbar;
    @BindView(R.id.left_framelayout)
    FrameLayout leftFramelayout;
    @BindView(R.id.right_framelayout)
    FrameLayout rightFramelayout;
    @BindView(R.id.renew_query_view)
    QuickQueryView renewQueryView;
    private ExitRoomApplyFragment exitRoomApplyFragment;
    private ExitRoomPastFragment exitRoomPastFragment;

    /**
     * These getters expose the bound tab bar and query view to callers holding this activity; both
     * are null before binding and after unbind.
     */
    public CustomTabBar getExitroomTabbar() {
        return exitroomTabbar;
    }

    public QuickQueryView getRenewQueryView() {
        return renewQueryView;
    }

    public static void toExitRoomActivity(Context context) {
        // The context must be an Activity or the cast throws ClassCastException. A negative
        // request code means no result is delivered back, so this behaves like a plain start.
        Intent intent = new Intent(context, ExitRoomActivity.class);
        ((Activity)context).startActivityForResult(intent, -1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.exit_room_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.tuifangshenqing), exitroomToolbar, toolbarTitle);
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(R.string.wangqituifang);
        exitroomTabbar.setCustomTabBarListener(customTabBarListener);
        exitroomTabbar.getLeftRadiobtn().setText(R.string.tuifangshenqing);
        exitroomTabbar.getRightRadiobtn().setText(R.string.wangqituifang);
        // The null checks keep an existing fragment instance if setup runs again. Each fragment
        // goes into its own frame, and setCheckedView is then called with the left frame first,
        // the same order setLeftTab uses.
        if (exitRoomApplyFragment == null)
            exitRoomApplyFragment = new ExitRoomApplyFragment();
        exitroomTabbar.loadFragment(this, R.id.left_framelayout, exitRoomApplyFragment);
        if (exitRoomPastFragment == null)
            exitRoomPastFragment = new ExitRoomPastFragment();
        exitroomTabbar.loadFragment(this, R.id.right_framelayout, exitRoomPastFragment);
        exitroomTabbar.setCheckedView(leftFramelayout, rightFramelayout);
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Both handlers create and load a fragment only if it is still null, which normally cannot
     * happen after initPresenter. A tab switch therefore mostly just calls setCheckedView with the
     * selected tab's frame first.
     */
    private CustomTabBar.CustomTabBarListener customTabBarListener = new CustomTabBar.CustomTabBarListener() {
        @Override
        public void setLeftTab() {
            KLog.d("dlh", "setLeftTab");
            if (exitRoomApplyFragment == null) {
                exitRoomApplyFragment = new ExitRoomApplyFragment();
                exitroomTabbar.loadFragment(ExitRoomActivity.this, R.id.left_framelayout, exitRoomApplyFragment);
            }
            exitroomTabbar.setCheckedView(leftFramelayout, rightFramelayout);
        }

        @Override
        public void setrightTab() {
            KLog.d("dlh", "setrightTab");
            exitroomTabbar.setCheckedView(rightFramelayout, leftFramelayout);
            if (exitRoomPastFragment == null) {
                exitRoomPastFragment = new ExitRoomPastFragment();
                exitroomTabbar.loadFragment(ExitRoomActivity.this, R.id.right_framelayout, exitRoomPastFragment);
            }
        }
    };

    @OnClick(R.id.right_lable)
    public void onClick() {
        CommonFramentActivity.toCommonFramentActivity(mActivity, CommonFramentActivity.ModeExitRoomPastFragment);

    }
}
