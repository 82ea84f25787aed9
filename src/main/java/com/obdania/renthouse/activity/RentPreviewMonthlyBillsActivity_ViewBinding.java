/*
 * Connects RentPreviewMonthlyBillsActivity's six @BindView fields to views in a layout and later
 * releases them. The constructor looks up each view by id in source and checks its type. unbind
 * sets the same fields back to null.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;

public class RentPreviewMonthlyBillsActivity_ViewBinding<T extends RentPreviewMonthlyBillsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RentPreviewMonthlyBillsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.renpreviw_toolbar, "field 'toolbar'", Toolbar.class);
    target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.toolbarTitle = null;
    target.toolbar = null;
    target.renewQueryView = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyOrErrorView = null;

    // Dropping the reference marks the binding as cleared and no longer holds the activity.
    this.target = null;
  }
}
