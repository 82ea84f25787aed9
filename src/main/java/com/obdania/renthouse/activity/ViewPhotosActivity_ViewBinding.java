/*
 * Binds the photo viewer's title, toolbar and pager to fields of the activity, and unbind nulls
 * them again. It attaches no listeners.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.HackyViewPager;

public class ViewPhotosActivity_ViewBinding<T extends ViewPhotosActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener needs to capture it. Each lookup fails if the id
   * is missing or the view has another type.
   */
  @UiThread
  public ViewPhotosActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPhotosToolbar = Utils.findRequiredViewAsType(source, R.id.view_photos_toolbar, "field 'viewPhotosToolbar'", Toolbar.class);
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.viewPhotosToolbar = null;
    target.hackyViewPager = null;

    this.target = null;
  }
}
