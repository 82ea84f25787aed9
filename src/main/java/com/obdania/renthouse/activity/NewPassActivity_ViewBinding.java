/*
 * Binds the seven views of the new password screen to fields of its activity and clears them again
 * in unbind; it attaches no listeners, so the activity wires its own clicks.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.renthouse.R;

public class NewPassActivity_ViewBinding<T extends NewPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, with the
    // quoted field name in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.newsOldPass = Utils.findRequiredViewAsType(source, R.id.news_old_pass, "field 'newsOldPass'", LoginPasswordEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPassword'", LoginPasswordEditText.class);
    target.newPassNext = Utils.findRequiredViewAsType(source, R.id.new_pass_next, "field 'newPassNext'", Button.class);
    target.newPassToolbar = Utils.findRequiredViewAsType(source, R.id.new_pass_toolbar, "field 'newPassToolbar'", Toolbar.class);
    target.newLineLayout = Utils.findRequiredViewAsType(source, R.id.new_line_layout, "field 'newLineLayout'", LinearLayout.class);
    target.newpassProgress = Utils.findRequiredViewAsType(source, R.id.newpass_progress, "field 'newpassProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.newsOldPass = null;
    target.newPassword = null;
    target.newPassNext = null;
    target.newPassToolbar = null;
    target.newLineLayout = null;
    target.newpassProgress = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
