/*
 * Looks up the already-rented screen's title, toolbar, quick-query bar, list and empty-or-error
 * view, and stores each in RentAlreadyActivity's fields. No listeners are attached, so unbind only
 * nulls the five fields and then its own target.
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

public class RentAlreadyActivity_ViewBinding<T extends RentAlreadyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RentAlreadyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or holds a view of another class, so the
    // layout and the field types must match.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rentAlreadyToolbar = Utils.findRequiredViewAsType(source, R.id.rent_already_toolbar, "field 'rentAlreadyToolbar'", Toolbar.class);
    target.rentAlreadyQuickQueryView = Utils.findRequiredViewAsType(source, R.id.rent_already_quick_query_view, "field 'rentAlreadyQuickQueryView'", QuickQueryView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.rentAlreadyToolbar = null;
    target.rentAlreadyQuickQueryView = null;
    target.listView = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
