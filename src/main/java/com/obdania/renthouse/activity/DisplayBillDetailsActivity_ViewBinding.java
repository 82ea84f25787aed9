/*
 * Connects the bill-display screen's layout to the fields of a DisplayBillDetailsActivity. The
 * constructor looks up each view by id inside the given source view, checks its type and stores it
 * on the target, and it sends clicks on the call-phone icon to the target's onClick. unbind undoes
 * this by nulling every field the constructor set and removing the icon's listener, so the views
 * are no longer held through the activity. The constructor runs once, and unbind may follow only
 * once; a second call throws because target has been cleared.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LabeText;
import com.obdania.renthouse.R;

/**
 * Typed on T so that a subclass of DisplayBillDetailsActivity can be bound without casts; as a
 * butterknife Unbinder, the returned object is what the holder calls to release the views.
 */
public class DisplayBillDetailsActivity_ViewBinding<T extends DisplayBillDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set first in the constructor and nulled last in unbind, and
   * a null value is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; no other view here gets a listener, so no
   * other view needs a handle.
   */
  private View callPhoneIvView;

  /**
   * source must contain every id below. findRequiredViewAsType throws IllegalStateException naming
   * the quoted field when an id is missing or the view has another type, so a layout edit that
   * drops or retypes a view fails here instead of later as a NullPointerException.
   */
  @UiThread
  public DisplayBillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.display_bill_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.payModeIv = Utils.findRequiredViewAsType(source, R.id.pay_mode_iv, "field 'payModeIv'", ImageView.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    target.buildingRoomNum = Utils.findRequiredViewAsType(source, R.id.building_room_num, "field 'buildingRoomNum'", TextView.class);
    target.nameRoom = Utils.findRequiredViewAsType(source, R.id.name_room, "field 'nameRoom'", TextView.class);
    // Fetched as a plain View first because it is used twice: cast into the typed field and given
    // the click listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.call_phone_iv, "field 'callPhoneIv' and method 'onClick'");
    target.callPhoneIv = Utils.castView(view, R.id.call_phone_iv, "field 'callPhoneIv'", ImageView.class);
    callPhoneIvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so the target's onClick can check its id.
        target.onClick(clickedView);
      }
    });
    // From here on the views get no listener and are stored directly under their checked types.
    target.beginDate = Utils.findRequiredViewAsType(source, R.id.begin_date, "field 'beginDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.rentIconTv = Utils.findRequiredViewAsType(source, R.id.rent_icon_tv, "field 'rentIconTv'", TextView.class);
    target.rentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'rentEdit'", TextView.class);
    target.waterIconTv = Utils.findRequiredViewAsType(source, R.id.water_icon_tv, "field 'waterIconTv'", TextView.class);
    target.waterIconEdit = Utils.findRequiredViewAsType(source, R.id.water_icon_edit, "field 'waterIconEdit'", TextView.class);
    target.electricIconTv = Utils.findRequiredViewAsType(source, R.id.electric_icon_tv, "field 'electricIconTv'", TextView.class);
    target.electricIconEdit = Utils.findRequiredViewAsType(source, R.id.electric_icon_edit, "field 'electricIconEdit'", TextView.class);
    target.wifiIconTv = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv, "field 'wifiIconTv'", TextView.class);
    target.wifiIconTvEdit = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv_edit, "field 'wifiIconTvEdit'", TextView.class);
    target.propertyIconTv = Utils.findRequiredViewAsType(source, R.id.property_icon_tv, "field 'propertyIconTv'", TextView.class);
    target.propertyIconEdit = Utils.findRequiredViewAsType(source, R.id.property_icon_edit, "field 'propertyIconEdit'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.waterReadingsTv = Utils.findRequiredViewAsType(source, R.id.water_readings_tv, "field 'waterReadingsTv'", TextView.class);
    target.waterLastReadings = Utils.findRequiredViewAsType(source, R.id.water_last_readings, "field 'waterLastReadings'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.electricReadingsTv = Utils.findRequiredViewAsType(source, R.id.electric_readings_tv, "field 'electricReadingsTv'", TextView.class);
    target.electricLastReadings = Utils.findRequiredViewAsType(source, R.id.electric_last_readings, "field 'electricLastReadings'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderNumberCreateTime = Utils.findRequiredViewAsType(source, R.id.order_number_create_time, "field 'orderNumberCreateTime'", TextView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.tvhint = Utils.findRequiredViewAsType(source, R.id.tvhint, "field 'tvhint'", TextView.class);
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.rentLineLayout = Utils.findRequiredViewAsType(source, R.id.rent_line_layout, "field 'rentLineLayout'", LinearLayout.class);
    target.isHaveRentIv = Utils.findRequiredViewAsType(source, R.id.is_have_rent_iv, "field 'isHaveRentIv'", ImageView.class);
    // Bound as the base library's LabeText, so the layout element must be that class or a
    // subclass, or the type check throws.
    target.transfertime = Utils.findRequiredViewAsType(source, R.id.transfertime, "field 'transfertime'", LabeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call throws this clear error instead of a
    // NullPointerException on callPhoneIvView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.payMoneyTv = null;
    target.payModeIv = null;
    target.payModeTv = null;
    target.buildingRoomNum = null;
    target.nameRoom = null;
    target.callPhoneIv = null;
    target.beginDate = null;
    target.endDate = null;
    target.rentIconTv = null;
    target.rentEdit = null;
    target.waterIconTv = null;
    target.waterIconEdit = null;
    target.electricIconTv = null;
    target.electricIconEdit = null;
    target.wifiIconTv = null;
    target.wifiIconTvEdit = null;
    target.propertyIconTv = null;
    target.propertyIconEdit = null;
    target.textView3 = null;
    target.waterReadingsTv = null;
    target.waterLastReadings = null;
    target.textView2 = null;
    target.electricReadingsTv = null;
    target.electricLastReadings = null;
    target.dateTv = null;
    target.orderNumberTv = null;
    target.orderNumberCreateTime = null;
    target.tvTv = null;
    target.tvhint = null;
    target.costDescription = null;
    target.rightLable = null;
    target.rentLineLayout = null;
    target.isHaveRentIv = null;
    target.transfertime = null;

    // The listener is removed through the saved handle because the field was just nulled; this
    // drops the anonymous listener's reference to the target.
    callPhoneIvView.setOnClickListener(null);
    callPhoneIvView = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }
}
