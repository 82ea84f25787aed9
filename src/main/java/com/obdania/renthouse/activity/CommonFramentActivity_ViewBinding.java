/*
 * Looks up the toolbar, title, right label and content frame in the source view and assigns them
 * to CommonFramentActivity's fields. There are no click handlers, so unbind only nulls those
 * fields and the target, once.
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

public class CommonFramentActivity_ViewBinding<T extends CommonFramentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommonFramentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.contextFrame = Utils.findRequiredViewAsType(source, R.id.context_frame, "field 'contextFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.contextFrame = null;

    this.target = null;
  }
}
