/*
 * Binds the settings screen's title, toolbar and content area. It wires the help-and-feedback
 * item, the clear-cache item and the log-out text so that each click calls the target's onClick
 * with the tapped view, which leaves that method to branch on the view. unbind nulls the six
 * fields, then removes the three listeners through references held here. It throws if run twice.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.UserLableItemView;

public class SettingAvtivity_ViewBinding<T extends SettingAvtivity> implements Unbinder {
  protected T target;

  /**
   * Kept alongside the target's fields, so unbind can still reach these views to detach their
   * listeners after those fields are null.
   */
  private View viewHelpFeedbackUliv;
  private View viewClearCacheUliv;
  private View viewExitLogin;

  @UiThread
  public SettingAvtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field is named toolbar but the layout id is setting_toolbar, so renaming either one
    // means updating this lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.help_feedback_uliv, "field 'helpFeedbackUliv' and method 'onClick'");
    target.helpFeedbackUliv = Utils.castView(view, R.id.help_feedback_uliv, "field 'helpFeedbackUliv'", UserLableItemView.class);
    viewHelpFeedbackUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_uliv, "field 'clearCacheUliv' and method 'onClick'");
    target.clearCacheUliv = Utils.castView(view, R.id.clear_cache_uliv, "field 'clearCacheUliv'", UserLableItemView.class);
    viewClearCacheUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onClick'");
    target.exitLogin = Utils.castView(view, R.id.exit_login, "field 'exitLogin'", TextView.class);
    viewExitLogin = view;
    // Debounced like the other two, so a fast double tap on log out reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbar = null;
    target.helpFeedbackUliv = null;
    target.clearCacheUliv = null;
    target.exitLogin = null;
    target.contentView = null;

    // Listeners are removed after the fields, using the saved views, because
    // target.helpFeedbackUliv and the others are already null by this point.
    viewHelpFeedbackUliv.setOnClickListener(null);
    viewHelpFeedbackUliv = null;
    viewClearCacheUliv.setOnClickListener(null);
    viewClearCacheUliv = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;

    this.target = null;
  }
}
