/*
 * Looks up the nickname screen's toolbar, right label, input field and title in the source view
 * and assigns them to EditNickActivity's fields. There are no click handlers, so unbind only nulls
 * those fields and the target, once.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class EditNickActivity_ViewBinding<T extends EditNickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditNickActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here with a message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.edit_nick_toolbar, "field 'toolbar'", Toolbar.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rightLable = null;
    target.editText = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
