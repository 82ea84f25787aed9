/*
 * Binds the about screen's toolbar, title and four label items to AboutActivity's fields and sends
 * clicks on two of the items to its onClick. The constructor looks up each view by id in the
 * source view and casts it; a missing or wrongly typed view fails with a message naming the field.
 * The two clickable views are also kept here so unbind can detach their listeners after clearing
 * the target's fields. The binding serves once: a second unbind throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.UserLableItemView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewOperationUliv;
  private View viewUserAgreementUliv;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.about_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.versionUliv = Utils.findRequiredViewAsType(source, R.id.version_uliv, "field 'versionUliv'", UserLableItemView.class);
    target.emailUliv = Utils.findRequiredViewAsType(source, R.id.email_uliv, "field 'emailUliv'", UserLableItemView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.operation_uliv, "field 'operationUliv' and method 'onClick'");
    target.operationUliv = Utils.castView(view, R.id.operation_uliv, "field 'operationUliv'", UserLableItemView.class);
    viewOperationUliv = view;
    // The debouncing listener ignores a quick repeat click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both items share target.onClick, which has to tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_uliv, "field 'userAgreementUliv' and method 'onClick'");
    target.userAgreementUliv = Utils.castView(view, R.id.user_agreement_uliv, "field 'userAgreementUliv'", UserLableItemView.class);
    viewUserAgreementUliv = view;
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

    target.toolbar = null;
    target.toolbarTitle = null;
    target.versionUliv = null;
    target.emailUliv = null;
    target.operationUliv = null;
    target.userAgreementUliv = null;

    // The listener captures target, so it is removed to drop the view's hold on the activity.
    viewOperationUliv.setOnClickListener(null);
    viewOperationUliv = null;
    viewUserAgreementUliv.setOnClickListener(null);
    viewUserAgreementUliv = null;

    this.target = null;
  }
}
