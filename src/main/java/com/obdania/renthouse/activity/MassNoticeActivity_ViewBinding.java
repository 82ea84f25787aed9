/*
 * Binds the mass notice screen's views to fields of its activity and routes clicks on two of them
 * to the activity's onClick, then undoes all of it in unbind. The constructor looks up each view
 * in the given source view by id and assigns it to the target. The two clickable views are also
 * kept here so that unbind can detach their listeners. Unbind must run once after the constructor;
 * a second call throws because target is already null.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.renthouse.R;

public class MassNoticeActivity_ViewBinding<T extends MassNoticeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View selectAreaView;

  private View pushToRentLayoutView;

  @UiThread
  public MassNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // naming the field in the message, so a layout change fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mass_notice_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.massNoticeEdit = Utils.findRequiredViewAsType(source, R.id.mass_notice_edit, "field 'massNoticeEdit'", EditText.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", TextView.class);
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radio_btn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnBuilding = Utils.findRequiredViewAsType(source, R.id.radio_btn_building, "field 'radioBtnBuilding'", RadioButton.class);
    target.radioGroupBuilding = Utils.findRequiredViewAsType(source, R.id.radio_group_building, "field 'radioGroupBuilding'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'onClick'");
    target.selectArea = Utils.castView(view, R.id.select_area, "field 'selectArea'", TextView.class);
    selectAreaView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buildingNumberRecyclerview = Utils.findRequiredViewAsType(source, R.id.building_number_recyclerview, "field 'buildingNumberRecyclerview'", DragSelectRecyclerView.class);
    target.selectBuildingLinelayout = Utils.findRequiredViewAsType(source, R.id.select_building_linelayout, "field 'selectBuildingLinelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.push_to_rent_layout, "field 'pushToRentLayout' and method 'onClick'");
    target.pushToRentLayout = Utils.castView(view, R.id.push_to_rent_layout, "field 'pushToRentLayout'", LinearLayout.class);
    pushToRentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.massNoticeEdit = null;
    target.editCount = null;
    target.radioBtnAll = null;
    target.radioBtnBuilding = null;
    target.radioGroupBuilding = null;
    target.selectArea = null;
    target.buildingNumberRecyclerview = null;
    target.selectBuildingLinelayout = null;
    target.pushToRentLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which refer to the activity.
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    pushToRentLayoutView.setOnClickListener(null);
    pushToRentLayoutView = null;

    this.target = null;
  }
}
