/*
 * Binds AddBillActivity's seven view fields from a source view and clears them again on unbind.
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

public class AddBillActivity_ViewBinding<T extends AddBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.renewToolbar = Utils.findRequiredViewAsType(source, R.id.renew_toolbar, "field 'renewToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
    target.renwTabbar = Utils.findRequiredViewAsType(source, R.id.renw_tabbar, "field 'renwTabbar'", CustomTabBar.class);
    target.leftFramelayout = Utils.findRequiredViewAsType(source, R.id.left_framelayout, "field 'leftFramelayout'", FrameLayout.class);
    target.rightFramelayout = Utils.findRequiredViewAsType(source, R.id.right_framelayout, "field 'rightFramelayout'", FrameLayout.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renewToolbar = null;
    target.toolbarTitle = null;
    target.renewQueryView = null;
    target.renwTabbar = null;
    target.leftFramelayout = null;
    target.rightFramelayout = null;
    target.rightLable = null;

    this.target = null;
  }
}
