/*
 * Wires DeductionsActivity's @BindView fields to the views of its layout for ButterKnife. The
 * constructor looks up each id in the source view and stores it in the matching target field.
 * unbind() clears those fields and then the target reference, so the binding can be released only
 * once.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class DeductionsActivity_ViewBinding<T extends DeductionsActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public DeductionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong view
    // type, and names the field from this description in the error.
    target.deductionsToolbar = Utils.findRequiredViewAsType(source, R.id.deductions_toolbar, "field 'deductionsToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.totalDeductions = Utils.findRequiredViewAsType(source, R.id.total_deductions, "field 'totalDeductions'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll_view, "field 'nestedscrollView'", NestedScrollView.class);
    target.deductionsView = Utils.findRequiredViewAsType(source, R.id.deductions_view, "field 'deductionsView'", LinearLayout.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deductionsToolbar = null;
    target.toolbarTitle = null;
    target.totalDeductions = null;
    target.refund = null;
    target.nestedscrollView = null;
    target.deductionsView = null;
    target.rightLable = null;

    this.target = null;
  }
}
