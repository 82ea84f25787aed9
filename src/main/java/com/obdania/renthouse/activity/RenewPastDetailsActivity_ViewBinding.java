/*
 * Connects each annotated field of RenewPastDetailsActivity to its view in the inflated layout and
 * routes clicks on six views to the activity's onClick. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type, and keeps the clickable views in its own fields.
 * unbind reverses this: it clears the activity's view fields, removes the click listeners through
 * the kept references and drops the target, so a second unbind throws. The ids used here must
 * match the activity's @BindView and @OnClick ids, or the lookups fail when the screen opens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.ThreeGridVerticalView;

public class RenewPastDetailsActivity_ViewBinding<T extends RenewPastDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can detach listeners, since the activity's own fields
   * are cleared first.
   */
  private View callPhoneView;
  private View newTermEditView;
  private View newBeginTimeTvView;
  private View newEndTimeTvView;
  private View seeContractTvView;
  private View okSendToTenantView;

  /**
   * Runs on the UI thread with source as the root to search. Every lookup is required, so a layout
   * lacking any of these ids throws before the activity can use its fields.
   */
  @UiThread
  public RenewPastDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.renew_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.originalThreeGrid = Utils.findRequiredViewAsType(source, R.id.original_three_grid, "field 'originalThreeGrid'", ThreeGridVerticalView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    View view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if it is
    // another type.
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", ImageView.class);
    callPhoneView = view;
    // A DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.originaRentAmountTv = Utils.findRequiredViewAsType(source, R.id.origina_rent_amount_tv, "field 'originaRentAmountTv'", TextView.class);
    target.originaTermTv = Utils.findRequiredViewAsType(source, R.id.origina_term_tv, "field 'originaTermTv'", TextView.class);
    target.originaBeginEndTimeTv = Utils.findRequiredViewAsType(source, R.id.origina_begin_end_time_tv, "field 'originaBeginEndTimeTv'", TextView.class);
    target.newThreeGrid = Utils.findRequiredViewAsType(source, R.id.new_three_grid, "field 'newThreeGrid'", ThreeGridVerticalView.class);
    target.newRentAmountEdit = Utils.findRequiredViewAsType(source, R.id.new_rent_amount_edit, "field 'newRentAmountEdit'", EditText.class);
    target.rentAmountLayout = Utils.findRequiredViewAsType(source, R.id.rent_amount_layout, "field 'rentAmountLayout'", RelativeLayout.class);
    // No type check here, because rentAmountLine is declared as a plain View.
    target.rentAmountLine = Utils.findRequiredView(source, R.id.rent_amount_line, "field 'rentAmountLine'");
    // The local view variable is reused for each clickable view, so each reference is copied into
    // its own field before the variable moves on.
    view = Utils.findRequiredView(source, R.id.new_term_edit, "field 'newTermEdit' and method 'onClick'");
    target.newTermEdit = Utils.castView(view, R.id.new_term_edit, "field 'newTermEdit'", TextView.class);
    newTermEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_begin_time_tv, "field 'newBeginTimeTv' and method 'onClick'");
    target.newBeginTimeTv = Utils.castView(view, R.id.new_begin_time_tv, "field 'newBeginTimeTv'", TextView.class);
    newBeginTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhi has no click binding, so only the field is assigned.
    target.zhi = Utils.findRequiredViewAsType(source, R.id.zhi, "field 'zhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_end_time_tv, "field 'newEndTimeTv' and method 'onClick'");
    target.newEndTimeTv = Utils.castView(view, R.id.new_end_time_tv, "field 'newEndTimeTv'", TextView.class);
    newEndTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_contract_tv, "field 'seeContractTv' and method 'onClick'");
    target.seeContractTv = Utils.castView(view, R.id.see_contract_tv, "field 'seeContractTv'", TextView.class);
    seeContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_send_to_tenant, "field 'okSendToTenant' and method 'onClick'");
    target.okSendToTenant = Utils.castView(view, R.id.ok_send_to_tenant, "field 'okSendToTenant'", Button.class);
    okSendToTenantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after its layout is released.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.originalThreeGrid = null;
    target.phoneTv = null;
    target.callPhone = null;
    target.originaRentAmountTv = null;
    target.originaTermTv = null;
    target.originaBeginEndTimeTv = null;
    target.newThreeGrid = null;
    target.newRentAmountEdit = null;
    target.rentAmountLayout = null;
    target.rentAmountLine = null;
    target.newTermEdit = null;
    target.newBeginTimeTv = null;
    target.zhi = null;
    target.newEndTimeTv = null;
    target.seeContractTv = null;
    target.okSendToTenant = null;
    target.lineBottomLayout = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    newTermEditView.setOnClickListener(null);
    newTermEditView = null;
    newBeginTimeTvView.setOnClickListener(null);
    newBeginTimeTvView = null;
    newEndTimeTvView.setOnClickListener(null);
    newEndTimeTvView = null;
    seeContractTvView.setOnClickListener(null);
    seeContractTvView = null;
    okSendToTenantView.setOnClickListener(null);
    okSendToTenantView = null;

    // Cleared last so the check at the top catches any later call.
    this.target = null;
  }
}
