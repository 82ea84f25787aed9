/*
 * Binds the six views of the forgot-password screen to ForgetPassActivity's fields by id, and
 * unbind() clears them again. No click handlers are set here, because the activity attaches its
 * own listener in initView(). A missing id or a mismatched widget type makes the bind fail.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.forgetPassToolbar = Utils.findRequiredViewAsType(source, R.id.forget_pass_toolbar, "field 'forgetPassToolbar'", Toolbar.class);
    target.forgetPassPhone = Utils.findRequiredViewAsType(source, R.id.forget_pass_phone, "field 'forgetPassPhone'", EditText.class);
    target.forgetPassCode = Utils.findRequiredViewAsType(source, R.id.forget_pass_code, "field 'forgetPassCode'", EditText.class);
    target.validationCodeBtn = Utils.findRequiredViewAsType(source, R.id.validation_code_btn, "field 'validationCodeBtn'", TextView.class);
    target.forgetPassNext = Utils.findRequiredViewAsType(source, R.id.forget_pass_next, "field 'forgetPassNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper means an overriding subclass must call this, or the six fields stay set; a second
    // call throws because target is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.forgetPassToolbar = null;
    target.forgetPassPhone = null;
    target.forgetPassCode = null;
    target.validationCodeBtn = null;
    target.forgetPassNext = null;

    this.target = null;
  }
}
