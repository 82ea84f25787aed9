/*
 * Copies the four layout views named by @BindView in ExitRoomPastFragment from the inflated source
 * into the fragment's fields, and nulls them on unbind. Butter Knife's findRequiredViewAsType
 * throws when an id is missing or the view has a different type.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;

public class ExitRoomPastFragment_ViewBinding<T extends ExitRoomPastFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExitRoomPastFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeRecyclerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_empty_or_error_view = Utils.findRequiredViewAsType(source, R.id.swipe_empty_or_error_view, "field 'swipe_empty_or_error_view'", EmptyOrErrorView.class);
    target.renewQueryView = Utils.findRequiredViewAsType(source, R.id.renew_query_view, "field 'renewQueryView'", QuickQueryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRecyclerview = null;
    target.swipeToLoadLayout = null;
    target.swipe_empty_or_error_view = null;
    target.renewQueryView = null;

    this.target = null;
  }
}
