/*
 * Binds the five views of a PropertyManagementActivity layout into the activity's fields and
 * clears them on unbind. The constructor finds each view by resource id and casts it to its
 * field's type. unbind nulls those fields and then the stored target, so a second unbind fails.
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

public class PropertyManagementActivity_ViewBinding<T extends PropertyManagementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.property_managenment_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pmTitle = Utils.findRequiredViewAsType(source, R.id.pm_title, "field 'pmTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    // The SwipeToLoadLayout id is used as written in the layout, camel case unlike the other ids.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means the bindings were already cleared, which is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.pmTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
