/*
 * Binds every annotated view of ManageInfoDetailsActivity. The constructor looks up each id in
 * source, checks the view's type, and stores it on the target. It also routes clicks on the phone
 * icon and both buttons to the activity's onClick. unbind reverses all of this: it nulls the
 * fields, detaches the three listeners and drops the target, and a second call throws. The three
 * clickable views are also held in fields of this class so that unbind can reach their listeners.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;

public class ManageInfoDetailsActivity_ViewBinding<T extends ManageInfoDetailsActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind. unbind checks that null to detect it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view. The two fields below follow the
   * same pattern.
   */
  private View userPhoneIvView;

  private View alreadySolvedBtnView;

  private View contactMaintenanceBtnView;

  @UiThread
  public ManageInfoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.manageInfodetails = Utils.findRequiredViewAsType(source, R.id.manage_infodetails_layout, "field 'manageInfodetails'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.buildingRoomNumTv = Utils.findRequiredViewAsType(source, R.id.building_room_num_tv, "field 'buildingRoomNumTv'", TextView.class);
    // line1 is declared as a plain View, so no type cast is checked for it.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can
    // both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.user_phone_iv, "field 'userPhoneIv' and method 'onClick'");
    target.userPhoneIv = Utils.castView(view, R.id.user_phone_iv, "field 'userPhoneIv'", ImageView.class);
    userPhoneIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once. The tapped view is passed on so the activity's switch can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alreadySolvedIcon = Utils.findRequiredViewAsType(source, R.id.already_solved_icon, "field 'alreadySolvedIcon'", ImageView.class);
    target.faultDescribeHint = Utils.findRequiredViewAsType(source, R.id.fault_describe_hint, "field 'faultDescribeHint'", TextView.class);
    target.faultDescribeTv = Utils.findRequiredViewAsType(source, R.id.fault_describe_tv, "field 'faultDescribeTv'", TextView.class);
    target.faultDescribeHintImage = Utils.findRequiredViewAsType(source, R.id.fault_describe_hint_image, "field 'faultDescribeHintImage'", TextView.class);
    target.faultDesIv = Utils.findRequiredViewAsType(source, R.id.fault_des_iv, "field 'faultDesIv'", ImageView.class);
    target.homeTimeTv = Utils.findRequiredViewAsType(source, R.id.home_time_tv, "field 'homeTimeTv'", TextView.class);
    target.remarkInfoHint = Utils.findRequiredViewAsType(source, R.id.remark_info_hint, "field 'remarkInfoHint'", TextView.class);
    target.remarkInfoTv = Utils.findRequiredViewAsType(source, R.id.remark_info_tv, "field 'remarkInfoTv'", TextView.class);
    target.remarkInfoLayout = Utils.findRequiredViewAsType(source, R.id.remark_info_layout, "field 'remarkInfoLayout'", LinearLayout.class);
    target.faultSubmitTv = Utils.findRequiredViewAsType(source, R.id.fault_submit_tv, "field 'faultSubmitTv'", TextView.class);
    target.faultSubmitHint = Utils.findRequiredViewAsType(source, R.id.fault_submit_hint, "field 'faultSubmitHint'", TextView.class);
    target.faultSolvedHint = Utils.findRequiredViewAsType(source, R.id.fault_solved_hint, "field 'faultSolvedHint'", TextView.class);
    target.faultSolvedTimeTv = Utils.findRequiredViewAsType(source, R.id.fault_solved_time_tv, "field 'faultSolvedTimeTv'", TextView.class);
    target.faultSolvedLayout = Utils.findRequiredViewAsType(source, R.id.fault_solved_layout, "field 'faultSolvedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.already_solved_btn, "field 'alreadySolvedBtn' and method 'onClick'");
    target.alreadySolvedBtn = Utils.castView(view, R.id.already_solved_btn, "field 'alreadySolvedBtn'", Button.class);
    alreadySolvedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_maintenance_btn, "field 'contactMaintenanceBtn' and method 'onClick'");
    target.contactMaintenanceBtn = Utils.castView(view, R.id.contact_maintenance_btn, "field 'contactMaintenanceBtn'", Button.class);
    contactMaintenanceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.maintenanceCostHint = Utils.findRequiredViewAsType(source, R.id.maintenance_cost_hint, "field 'maintenanceCostHint'", TextView.class);
    target.maintenanceCostTv = Utils.findRequiredViewAsType(source, R.id.maintenance_cost_tv, "field 'maintenanceCostTv'", TextView.class);
    target.maintenanceCostLayout = Utils.findRequiredViewAsType(source, R.id.maintenance_cost_layout, "field 'maintenanceCostLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so any later call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding on to its views after unbinding.
    target.manageInfodetails = null;
    target.toolbarTitle = null;
    target.buildingRoomNumTv = null;
    target.line1 = null;
    target.lineLayout = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userPhoneIv = null;
    target.alreadySolvedIcon = null;
    target.faultDescribeHint = null;
    target.faultDescribeTv = null;
    target.faultDescribeHintImage = null;
    target.faultDesIv = null;
    target.homeTimeTv = null;
    target.remarkInfoHint = null;
    target.remarkInfoTv = null;
    target.remarkInfoLayout = null;
    target.faultSubmitTv = null;
    target.faultSubmitHint = null;
    target.faultSolvedHint = null;
    target.faultSolvedTimeTv = null;
    target.faultSolvedLayout = null;
    target.alreadySolvedBtn = null;
    target.contactMaintenanceBtn = null;
    target.buttonLayout = null;
    target.maintenanceCostHint = null;
    target.maintenanceCostTv = null;
    target.maintenanceCostLayout = null;

    // Each anonymous listener captures target, so the listeners are removed as well. If they
    // stayed attached, the views would keep the activity reachable.
    userPhoneIvView.setOnClickListener(null);
    userPhoneIvView = null;
    alreadySolvedBtnView.setOnClickListener(null);
    alreadySolvedBtnView = null;
    contactMaintenanceBtnView.setOnClickListener(null);
    contactMaintenanceBtnView = null;

    this.target = null;
  }
}
