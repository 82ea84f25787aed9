/*
 * Fills CustomTabBar's three bound fields by looking up their ids in a source view, and clears
 * them again on unbind.
 */
package com.obdania.renthouse.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class CustomTabBar_ViewBinding<T extends CustomTabBar> implements Unbinder {
  protected T target;

  @UiThread
  public CustomTabBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.leftRadiobtn = Utils.findRequiredViewAsType(source, R.id.left_radiobtn, "field 'leftRadiobtn'", RadioButton.class);
    target.rightRadiobtn = Utils.findRequiredViewAsType(source, R.id.right_radiobtn, "field 'rightRadiobtn'", RadioButton.class);
    target.tabbarRadiogroup = Utils.findRequiredViewAsType(source, R.id.tabbar_radiogroup, "field 'tabbarRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftRadiobtn = null;
    target.rightRadiobtn = null;
    target.tabbarRadiogroup = null;

    this.target = null;
  }
}
