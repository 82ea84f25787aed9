/*
 * Connects a RenewHistoryActivity to its layout: the constructor looks up six required views by id
 * and stores them in the activity's fields, and unbind sets those fields back to null. No click
 * listeners are attached here.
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

public class RenewHistoryActivity_ViewBinding<T extends RenewHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view has a different class, so a
   * layout mismatch shows up as soon as the activity binds.
   */
  @UiThread
  public RenewHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.renew_history_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.swipeRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeRecyclerview'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_empty_or_error_view = Utils.findRequiredViewAsType(source, R.id.swipe_empty_or_error_view, "field 'swipe_empty_or_error_view'", EmptyOrErrorView.class);
    target.renewHistoryQueryView = Utils.findRequiredViewAsType(source, R.id.renew_history_query_view, "field 'renewHistoryQueryView'", QuickQueryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeRecyclerview = null;
    target.swipeToLoadLayout = null;
    target.swipe_empty_or_error_view = null;
    target.renewHistoryQueryView = null;

    this.target = null;
  }
}
