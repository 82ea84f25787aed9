/*
 * Binds AlreadySolvedBtnActivity's cancel and submit buttons to its fields and sends clicks on
 * either to its single onClick. unbind clears the fields, detaches both listeners and may be
 * called only once; a second call throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class AlreadySolvedBtnActivity_ViewBinding<T extends AlreadySolvedBtnActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are kept only so unbind can remove their click listeners.
   */
  private View viewCanceBtn;
  private View viewSubmitBtn;

  @UiThread
  public AlreadySolvedBtnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a Button, fails here with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.cance_btn, "field 'canceBtn' and method 'onClick'");
    target.canceBtn = Utils.castView(view, R.id.cance_btn, "field 'canceBtn'", Button.class);
    viewCanceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons use this same handler, so onClick has to check which view was tapped.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.canceBtn = null;
    target.submitBtn = null;

    // The listeners capture target, so they are removed to drop the buttons' hold on the activity.
    viewCanceBtn.setOnClickListener(null);
    viewCanceBtn = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;

    this.target = null;
  }
}
