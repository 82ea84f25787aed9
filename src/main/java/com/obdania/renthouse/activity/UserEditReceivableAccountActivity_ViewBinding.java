/*
 * Binds the receivable-account edit screen's toolbar, title, account editor and two buttons to
 * fields of the activity, and sends delete and save clicks to the activity's onClick. The
 * constructor looks up every view by id in source, assigns it to the target and attaches the click
 * listeners. unbind reverses this: it nulls the target's fields, detaches the listeners and marks
 * the binding cleared. It may run only once.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.AlipayOrWeixinEdit;

public class UserEditReceivableAccountActivity_ViewBinding<T extends UserEditReceivableAccountActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the binding as cleared, which a second
   * unbind call detects.
   */
  protected T target;

  /**
   * Kept apart from target.deleteBtn so unbind can still reach the view to detach its listener
   * after it has nulled the activity's fields.
   */
  private View viewDeleteBtn;
  private View viewSaveBtn;

  @UiThread
  public UserEditReceivableAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if source has no view with this id or the view is not a
    // Toolbar; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_rent_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.alipayEdit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipayEdit'", AlipayOrWeixinEdit.class);
    // Looked up as a plain View first because the same view is both the field and the click
    // source; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    // The debouncing listener drops clicks that follow another too quickly, so one tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, so the activity must tell them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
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
    // Calling unbind twice fails here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.alipayEdit = null;
    target.deleteBtn = null;
    target.saveBtn = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;

    this.target = null;
  }
}
