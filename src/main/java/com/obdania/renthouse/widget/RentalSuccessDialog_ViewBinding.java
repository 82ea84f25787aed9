/*
 * Connects RentalSuccessDialog's view fields to the matching views under a source view and routes
 * clicks on the ok button to the dialog's onClick; unbind reverses this. Every lookup is required,
 * so a layout missing any of these ids fails when the binding is made rather than later.
 */
package com.obdania.renthouse.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class RentalSuccessDialog_ViewBinding<T extends RentalSuccessDialog> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after target.ok has been cleared.
   */
  private View okView;

  @UiThread
  public RentalSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.buildingRoomNum = Utils.findRequiredViewAsType(source, R.id.building_room_num, "field 'buildingRoomNum'", TextView.class);
    target.passHint = Utils.findRequiredViewAsType(source, R.id.pass_hint, "field 'passHint'", TextView.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", TextView.class);
    target.linePassLayout = Utils.findRequiredViewAsType(source, R.id.line_pass_layout, "field 'linePassLayout'", LinearLayout.class);
    target.loginPassHint = Utils.findRequiredViewAsType(source, R.id.login_pass_hint, "field 'loginPassHint'", TextView.class);
    View view;
    // The ok view is looked up once and used for both the field and the click listener. Its
    // description names the onClick method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread handles the
    // re-enable it posts after each click, so a burst of rapid taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.buildingRoomNum = null;
    target.passHint = null;
    target.loginPass = null;
    target.linePassLayout = null;
    target.loginPassHint = null;
    target.ok = null;
    target.context = null;
    target.iv = null;
    target.userTv = null;

    // Removing the listener drops the reference to the target held by the anonymous click
    // listener.
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
