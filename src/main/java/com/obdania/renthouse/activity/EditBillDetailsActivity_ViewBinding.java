/*
 * Connects the bill-editing screen's layout to the fields of an EditBillDetailsActivity. The
 * constructor finds each view by id in the source view, checks its type and stores it on the
 * target. Five views (call-phone icon, begin date, end date, date text and the send button) also
 * get a click listener that forwards to the target's single onClick. Their handles are kept so
 * unbind can detach the listeners after it nulls every field. unbind must follow the constructor
 * exactly once.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.WaterOrElectricView;

/**
 * Typed on T so that subclasses of EditBillDetailsActivity bind without casts; as an Unbinder, it
 * is released by whoever holds it.
 */
public class EditBillDetailsActivity_ViewBinding<T extends EditBillDetailsActivity> implements Unbinder {
  /**
   * Filled by the constructor and nulled last in unbind; when it is null, unbind treats the
   * binding as already cleared.
   */
  protected T target;

  /**
   * This and the next four handles exist only so that unbind can remove the listener from each
   * clickable view once the typed fields are nulled.
   */
  private View callPhoneIvView;

  private View beginDateView;

  private View endDateView;

  private View dateTvView;

  private View sendToAreBtnView;

  /**
   * Every id must be present in source with the stated class; otherwise findRequiredView or
   * castView throws IllegalStateException naming the quoted field, so layout edits fail at bind
   * time.
   */
  @UiThread
  public EditBillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Uses edit_bill_toolbar, so the layout must carry that id rather than the display screen's
    // toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.edit_bill_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.buildingRoomNum = Utils.findRequiredViewAsType(source, R.id.building_room_num, "field 'buildingRoomNum'", TextView.class);
    target.nameRoom = Utils.findRequiredViewAsType(source, R.id.name_room, "field 'nameRoom'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.call_phone_iv, "field 'callPhoneIv' and method 'onClick'");
    target.callPhoneIv = Utils.castView(view, R.id.call_phone_iv, "field 'callPhoneIv'", ImageView.class);
    callPhoneIvView = view;
    // All five listeners call the same target.onClick, so that method can tell the views apart
    // only by the clicked view it receives; debouncing drops a repeat tap that arrives before the
    // last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local view variable is reused for each clickable view; its handle must be saved before
    // the variable is reassigned, or unbind would lose it.
    view = Utils.findRequiredView(source, R.id.begin_date, "field 'beginDate' and method 'onClick'");
    target.beginDate = Utils.castView(view, R.id.begin_date, "field 'beginDate'", TextView.class);
    beginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onClick'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rentIconTv = Utils.findRequiredViewAsType(source, R.id.rent_icon_tv, "field 'rentIconTv'", TextView.class);
    // Unlike the plain text fields around it, this and the other input views are bound as
    // EditText, so the layout must declare editable views for these ids.
    target.rentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'rentEdit'", EditText.class);
    target.waterIconTv = Utils.findRequiredViewAsType(source, R.id.water_icon_tv, "field 'waterIconTv'", TextView.class);
    target.electricIconTv = Utils.findRequiredViewAsType(source, R.id.electric_icon_tv, "field 'electricIconTv'", TextView.class);
    target.wifiIconTv = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv, "field 'wifiIconTv'", TextView.class);
    target.wifiIconTvEdit = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv_edit, "field 'wifiIconTvEdit'", EditText.class);
    target.propertyIconTv = Utils.findRequiredViewAsType(source, R.id.property_icon_tv, "field 'propertyIconTv'", TextView.class);
    target.propertyIconEdit = Utils.findRequiredViewAsType(source, R.id.property_icon_edit, "field 'propertyIconEdit'", EditText.class);
    target.countMoneyTv = Utils.findRequiredViewAsType(source, R.id.count_money_tv, "field 'countMoneyTv'", TextView.class);
    target.waterReadingsEdit = Utils.findRequiredViewAsType(source, R.id.water_readings_edit, "field 'waterReadingsEdit'", EditText.class);
    target.waterLastReadings = Utils.findRequiredViewAsType(source, R.id.water_last_readings, "field 'waterLastReadings'", TextView.class);
    target.electricReadingsEdit = Utils.findRequiredViewAsType(source, R.id.electric_readings_edit, "field 'electricReadingsEdit'", EditText.class);
    target.electricLastReadings = Utils.findRequiredViewAsType(source, R.id.electric_last_readings, "field 'electricLastReadings'", TextView.class);
    // The date text is clickable here, unlike the plain label of the same id on the display
    // screen.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The send button shares the onClick path with the date and phone views.
    view = Utils.findRequiredView(source, R.id.send_to_are_btn, "field 'sendToAreBtn' and method 'onClick'");
    target.sendToAreBtn = Utils.castView(view, R.id.send_to_are_btn, "field 'sendToAreBtn'", Button.class);
    sendToAreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvhint = Utils.findRequiredViewAsType(source, R.id.tvhint, "field 'tvhint'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", EditText.class);
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", EditText.class);
    // Both meter views use the project's WaterOrElectricView; a layout element of another class
    // makes the cast check throw.
    target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", WaterOrElectricView.class);
    target.electricView = Utils.findRequiredViewAsType(source, R.id.electric_view, "field 'electricView'", WaterOrElectricView.class);
    target.bootomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bootom_linearlayout, "field 'bootomLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a repeat call throws here rather than failing on a
    // nulled handle below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled, so the activity keeps no views after release.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.buildingRoomNum = null;
    target.nameRoom = null;
    target.callPhoneIv = null;
    target.beginDate = null;
    target.endDate = null;
    target.rentIconTv = null;
    target.rentEdit = null;
    target.waterIconTv = null;
    target.electricIconTv = null;
    target.wifiIconTv = null;
    target.wifiIconTvEdit = null;
    target.propertyIconTv = null;
    target.propertyIconEdit = null;
    target.countMoneyTv = null;
    target.waterReadingsEdit = null;
    target.waterLastReadings = null;
    target.electricReadingsEdit = null;
    target.electricLastReadings = null;
    target.dateTv = null;
    target.sendToAreBtn = null;
    target.tvhint = null;
    target.tvEdit = null;
    target.costDescription = null;
    target.waterView = null;
    target.electricView = null;
    target.bootomLinearlayout = null;

    // Listeners are removed through the saved handles because the target's fields are already
    // null; this breaks each anonymous listener's reference to the target.
    callPhoneIvView.setOnClickListener(null);
    callPhoneIvView = null;
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    sendToAreBtnView.setOnClickListener(null);
    sendToAreBtnView = null;

    // Cleared last so that the guard above sees the binding as released.
    this.target = null;
  }
}
