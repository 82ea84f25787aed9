/*
 * Binds the six views of a RenewActicity layout into the activity's fields and clears them on
 * unbind. The constructor finds each view in the source by resource id, casts it to the field's
 * type and assigns it on the target. unbind nulls those fields, then the stored target, so the
 * binding is good for one unbind only.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.QuickQueryView;

public class RenewActicity_ViewBinding<T extends RenewActicity> implements Unbinder {
  protected T target;

  @UiThread
  public RenewActicity_ViewBinding(T target, View source) {
    this.target = target;

    target.renewToolbar = Utils.findRequiredViewAsType(source, R.id.renew_toolbar, "field 'renewToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The query view and tab bar bound here are the views that getRenewQueryView and getRenwTabbar
    // return.
    target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
    target.renwTabbar = Utils.findRequiredViewAsType(source, R.id.renw_tabbar, "field 'renwTabbar'", CustomTabBar.class);
    // These two frames are the containers that initCustomTabBarView fills with fragments, so their
    // ids must match the ones it passes to loadFragment.
    target.leftFramelayout = Utils.findRequiredViewAsType(source, R.id.left_framelayout, "field 'leftFramelayout'", FrameLayout.class);
    target.rightFramelayout = Utils.findRequiredViewAsType(source, R.id.right_framelayout, "field 'rightFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind was already called, and a repeat is reported by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renewToolbar = null;
    target.toolbarTitle = null;
    target.renewQueryView = null;
    target.renwTabbar = null;
    target.leftFramelayout = null;
    target.rightFramelayout = null;

    this.target = null;
  }
}
