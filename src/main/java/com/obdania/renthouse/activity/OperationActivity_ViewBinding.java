/*
 * Looks up the title, list, right label and toolbar in the OperationActivity layout and stores
 * them in the target's fields. No listeners are attached, so unbind only nulls those fields.
 * unbind may be called once.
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

import com.obdania.renthouse.R;

public class OperationActivity_ViewBinding<T extends OperationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OperationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.lv = null;
    target.rightLable = null;
    target.toolbar = null;

    this.target = null;
  }
}
