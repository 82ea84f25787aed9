/*
 * Looks up nine views of the room-configuration screen by resource id in the inflated source and
 * assigns them to AddRoomConfigActivity's package-visible fields. No listeners are attached, so
 * only the target is held. unbind nulls those fields, then forgets the target, and a second unbind
 * throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.HouseRoomConfigItemView;

public class AddRoomConfigActivity_ViewBinding<T extends AddRoomConfigActivity> implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout exists. A missing id or wrong view type makes the
   * lookup throw with the quoted field description in the message.
   */
  @UiThread
  public AddRoomConfigActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addRoomConfigToolbar = Utils.findRequiredViewAsType(source, R.id.add_roomConfig_toolbar, "field 'addRoomConfigToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.roomConfig = Utils.findRequiredViewAsType(source, R.id.room_config, "field 'roomConfig'", HouseRoomConfigItemView.class);
    target.moreRoomConfig = Utils.findRequiredViewAsType(source, R.id.more_room_config, "field 'moreRoomConfig'", EditText.class);
    target.initWaterMeterReadingTv = Utils.findRequiredViewAsType(source, R.id.init_water_meter_reading_tv, "field 'initWaterMeterReadingTv'", TextView.class);
    target.initWaterMeterReadingEdit = Utils.findRequiredViewAsType(source, R.id.init_water_meter_reading_edit, "field 'initWaterMeterReadingEdit'", EditText.class);
    target.initMeterReadingTv = Utils.findRequiredViewAsType(source, R.id.init_meter_reading_tv, "field 'initMeterReadingTv'", TextView.class);
    target.initMeterReadingEdit = Utils.findRequiredViewAsType(source, R.id.init_meter_reading_edit, "field 'initMeterReadingEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references after unbinding.
    target.addRoomConfigToolbar = null;
    target.toolbarTitle = null;
    target.title = null;
    target.roomConfig = null;
    target.moreRoomConfig = null;
    target.initWaterMeterReadingTv = null;
    target.initWaterMeterReadingEdit = null;
    target.initMeterReadingTv = null;
    target.initMeterReadingEdit = null;

    // Clearing target is what the guard above checks on any later unbind call.
    this.target = null;
  }
}
