/*
 * Fills the five view fields of UserReceivableAccountActivity from a root view and clears them
 * again. The constructor looks up each id under source, and Butter Knife's Utils throws, naming
 * the field, when a view is missing or has the wrong type. unbind sets the fields back to null and
 * may run only once.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;

public class UserReceivableAccountActivity_ViewBinding<T extends UserReceivableAccountActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public UserReceivableAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_rent_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  /**
   * Subclasses that override this must call it, so the fields listed here still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyOrErrorView = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
