/*
 * Wires RenewPastFragment's list, swipe layout and empty view fields by id, failing at bind time
 * if any view is missing or mistyped. unbind sets them and the target to null.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;

public class RenewPastFragment_ViewBinding<T extends RenewPastFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RenewPastFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeRecyclerview'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_empty_or_error_view = Utils.findRequiredViewAsType(source, R.id.swipe_empty_or_error_view, "field 'swipe_empty_or_error_view'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRecyclerview = null;
    target.swipeToLoadLayout = null;
    target.swipe_empty_or_error_view = null;

    this.target = null;
  }
}
