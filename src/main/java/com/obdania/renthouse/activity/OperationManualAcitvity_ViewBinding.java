/*
 * Binds the manual screen's vertical pager and its back and arrow images to
 * OperationManualAcitvity. Clicks on both images go to one onClick(View), which receives the
 * tapped view. unbind nulls the fields, then detaches the two listeners through references kept
 * here, and it throws if called again.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import me.kaelaela.verticalviewpager.VerticalViewPager;

public class OperationManualAcitvity_ViewBinding<T extends OperationManualAcitvity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields, so unbind can remove the listeners after those fields are
   * nulled.
   */
  private View viewOperationBack;
  private View viewOperationArrow;

  @UiThread
  public OperationManualAcitvity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.verticalViewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'verticalViewpager'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.operation_back, "field 'operationBack' and method 'onClick'");
    target.operationBack = Utils.castView(view, R.id.operation_back, "field 'operationBack'", ImageView.class);
    viewOperationBack = view;
    // The debouncing listener drops a rapid repeat click, so one tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_arrow, "field 'operationArrow' and method 'onClick'");
    target.operationArrow = Utils.castView(view, R.id.operation_arrow, "field 'operationArrow'", ImageView.class);
    viewOperationArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verticalViewpager = null;
    target.operationBack = null;
    target.operationArrow = null;

    viewOperationBack.setOnClickListener(null);
    viewOperationBack = null;
    viewOperationArrow.setOnClickListener(null);
    viewOperationArrow = null;

    // Cleared last. This is the value the guard at the start of unbind tests.
    this.target = null;
  }
}
