/*
 * Connects UnpaidBillFragment's @BindView fields to views in the inflated layout and routes clicks
 * on the reminder layout to its onClick. The constructor looks up each view by id and type, and
 * unbind() nulls those fields and removes the click listener, after which the binding cannot be
 * used again.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;

public class UnpaidBillFragment_ViewBinding<T extends UnpaidBillFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View pushToRentLayoutView;

  @UiThread
  public UnpaidBillFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.pushToRentIv = Utils.findRequiredViewAsType(source, R.id.push_to_rent_iv, "field 'pushToRentIv'", ImageView.class);
    target.pushToRentTv = Utils.findRequiredViewAsType(source, R.id.push_to_rent_tv, "field 'pushToRentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_to_rent_layout, "field 'pushToRentLayout' and method 'onClick'");
    target.pushToRentLayout = Utils.castView(view, R.id.push_to_rent_layout, "field 'pushToRentLayout'", LinearLayout.class);
    pushToRentLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // reminder dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bootomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bootom_linearlayout, "field 'bootomLinearLayout'", LinearLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.pushToRentIv = null;
    target.pushToRentTv = null;
    target.pushToRentLayout = null;
    target.bootomLinearLayout = null;
    target.emptyOrErrorView = null;
    target.totalTv = null;

    pushToRentLayoutView.setOnClickListener(null);
    pushToRentLayoutView = null;

    this.target = null;
  }
}
