/*
 * Fills RentNotActivity's view fields from a source view when the activity is bound, and nulls
 * them again on unbind.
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
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.QuickQueryView;

public class RentNotActivity_ViewBinding<T extends RentNotActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RentNotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rentNotQuickQueryView = Utils.findRequiredViewAsType(source, R.id.rent_not_quick_query_view, "field 'rentNotQuickQueryView'", QuickQueryView.class);
    target.rentNotToolbar = Utils.findRequiredViewAsType(source, R.id.rent_not_toolbar, "field 'rentNotToolbar'", Toolbar.class);
    target.roomLv = Utils.findRequiredViewAsType(source, R.id.room_lv, "field 'roomLv'", ListView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.rentNotQuickQueryView = null;
    target.rentNotToolbar = null;
    target.roomLv = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
