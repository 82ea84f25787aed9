/*
 * Connects ExitRoomActivity's annotated fields to views in its layout and routes clicks on the
 * right label to its onClick. unbind undoes both exactly once, after which the activity's view
 * fields are null.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;

public class ExitRoomActivity_ViewBinding<T extends ExitRoomActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener from the label view.
     */
    private View rightLableView;

    @UiThread
    public ExitRoomActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws at bind time, so
        // the layout must contain all seven views.
        target.exitroomToolbar = Utils.findRequiredViewAsType(source, R.id.exitroom_toolbar, "field 'exitroomToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onClick'");
        target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
        rightLableView = view;
        // The debouncing listener suppresses rapid repeat taps, so one burst of taps does not open
        // several CommonFramentActivity screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.exitroomTabbar = Utils.findRequiredViewAsType(source, R.id.exitroom_tabbar, "field 'exitroomTabbar'", CustomTabBar.class);
        target.leftFramelayout = Utils.findRequiredViewAsType(source, R.id.left_framelayout, "field 'leftFramelayout'", FrameLayout.class);
        target.rightFramelayout = Utils.findRequiredViewAsType(source, R.id.right_framelayout, "field 'rightFramelayout'", FrameLayout.class);
        target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise find the fields and listener
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.exitroomToolbar = null;
        target.toolbarTitle = null;
        target.rightLable = null;
        target.exitroomTabbar = null;
        target.leftFramelayout = null;
        target.rightFramelayout = null;
        target.renewQueryView = null;

        // The listener is removed before its reference is dropped, so the label no longer calls
        // back into the cleared activity.
        rightLableView.setOnClickListener(null);
        rightLableView = null;

        this.target = null;
    }
}
