/*
 * Connects NotSendBillFragment's view fields to the views in an inflated layout and later clears
 * them. The constructor runs on the UI thread with a root view that must hold all five ids, and
 * each lookup fails if its id is missing or has another type. After unbind the fragment's view
 * fields are null, so code that touches them must not run after that.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;

public class NotSendBillFragment_ViewBinding<T extends NotSendBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NotSendBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to its declared class; the string names the field in
    // the failure message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.renewQueryView = null;
    target.emptyOrErrorView = null;
    target.totalTv = null;

    this.target = null;
  }
}
