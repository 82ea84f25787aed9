/*
 * Binds the calendar screen's day picker, toolbar, title and right label to fields of the
 * fragment. unbind nulls those four fields and marks the binding cleared, so a second call throws.
 */
package com.obdania.renthouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.obdania.renthouse.R;

public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
  protected T target;

  /**
   * No listeners are attached, so target needs no final capture. Each lookup fails on a missing id
   * or a wrong view type.
   */
  @UiThread
  public CalendarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'pickerView'", DayPickerView.class);
    target.calendarToolbar = Utils.findRequiredViewAsType(source, R.id.calendar_toolbar, "field 'calendarToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, and that makes this call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickerView = null;
    target.calendarToolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;

    this.target = null;
  }
}
