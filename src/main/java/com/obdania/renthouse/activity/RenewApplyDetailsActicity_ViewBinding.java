/*
 * Connects a RenewApplyDetailsActicity to its inflated layout. The constructor finds each required
 * view under source by id and stores it in the activity's fields. It also routes clicks on five of
 * those views to the activity's single onClick(View). unbind reverses this by nulling the
 * activity's view fields and detaching the click listeners, and after that the instance is spent.
 * The constructor must run on the UI thread once the layout exists, and unbind may run at most
 * once.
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
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.ThreeGridVerticalView;

/**
 * Holds the activity it filled in, plus the five clickable views, because unbind has to reach both
 * after the constructor returns.
 */
public class RenewApplyDetailsActicity_ViewBinding<T extends RenewApplyDetailsActicity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind recognises a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the other four
   * ...View fields play the same role for their own ids.
   */
  private View callPhoneView;

  private View originaSeeContractTvView;

  private View newSeeContractTvView;

  private View leftBtnView;

  private View rightBtnView;

  /**
   * Each required lookup throws, naming the field in its message, if the id is absent from source.
   * The AsType and castView variants also throw when the view has another class, so a layout that
   * drops or retypes any of these ids fails here rather than later through a null field.
   */
  @UiThread
  public RenewApplyDetailsActicity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for the views that need both a field and a listener: each is looked up once,
    // cast into the field, saved for unbind, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.renew_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.originalThreeGrid = Utils.findRequiredViewAsType(source, R.id.original_three_grid, "field 'originalThreeGrid'", ThreeGridVerticalView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", ImageView.class);
    callPhoneView = view;
    // All five clickable views forward to the same target.onClick, passing the clicked view, so
    // the activity must tell the sources apart by the view's id. The debouncing base class filters
    // rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the captured constructor parameter, so each listener keeps the activity
        // reachable until unbind removes it from the view.
        target.onClick(p0);
      }
    });
    target.originaRentAmountTv = Utils.findRequiredViewAsType(source, R.id.origina_rent_amount_tv, "field 'originaRentAmountTv'", TextView.class);
    target.originaTermTv = Utils.findRequiredViewAsType(source, R.id.origina_term_tv, "field 'originaTermTv'", TextView.class);
    target.originaBeginEndTimeTv = Utils.findRequiredViewAsType(source, R.id.origina_begin_end_time_tv, "field 'originaBeginEndTimeTv'", TextView.class);
    target.originaAddressHint = Utils.findRequiredViewAsType(source, R.id.origina_address_hint, "field 'originaAddressHint'", TextView.class);
    target.originaAddressTv = Utils.findRequiredViewAsType(source, R.id.origina_address_tv, "field 'originaAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.origina_see_contract_tv, "field 'originaSeeContractTv' and method 'onClick'");
    target.originaSeeContractTv = Utils.castView(view, R.id.origina_see_contract_tv, "field 'originaSeeContractTv'", TextView.class);
    originaSeeContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.originaHistoryLayout = Utils.findRequiredViewAsType(source, R.id.origina_history_layout, "field 'originaHistoryLayout'", LinearLayout.class);
    target.newThreeGrid = Utils.findRequiredViewAsType(source, R.id.new_three_grid, "field 'newThreeGrid'", ThreeGridVerticalView.class);
    // The new rent amount and term are bound as EditText, while the matching original values above
    // are plain TextView.
    target.newRentAmountTv = Utils.findRequiredViewAsType(source, R.id.new_rent_amount_tv, "field 'newRentAmountTv'", EditText.class);
    target.rentAmountLayout = Utils.findRequiredViewAsType(source, R.id.rent_amount_layout, "field 'rentAmountLayout'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget class at this id is accepted.
    target.rentAmountLine = Utils.findRequiredView(source, R.id.rent_amount_line, "field 'rentAmountLine'");
    target.newTermTv = Utils.findRequiredViewAsType(source, R.id.new_term_tv, "field 'newTermTv'", EditText.class);
    target.newBeginEndTimeTv = Utils.findRequiredViewAsType(source, R.id.new_begin_end_time_tv, "field 'newBeginEndTimeTv'", TextView.class);
    target.newAddressHint = Utils.findRequiredViewAsType(source, R.id.new_address_hint, "field 'newAddressHint'", TextView.class);
    target.newAddressTv = Utils.findRequiredViewAsType(source, R.id.new_address_tv, "field 'newAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_see_contract_tv, "field 'newSeeContractTv' and method 'onClick'");
    target.newSeeContractTv = Utils.castView(view, R.id.new_see_contract_tv, "field 'newSeeContractTv'", TextView.class);
    newSeeContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newHistoryLayout = Utils.findRequiredViewAsType(source, R.id.new_history_layout, "field 'newHistoryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
    target.waitingConfirmBtn = Utils.findRequiredViewAsType(source, R.id.waiting_confirm_btn, "field 'waitingConfirmBtn'", Button.class);
    target.waitingConfirmLayout = Utils.findRequiredViewAsType(source, R.id.waiting_confirm_layout, "field 'waitingConfirmLayout'", RelativeLayout.class);
    target.bootomLayout = Utils.findRequiredViewAsType(source, R.id.bootom_layout, "field 'bootomLayout'", LinearLayout.class);
    target.emptyViewLoading = Utils.findRequiredViewAsType(source, R.id.empty_view_loading, "field 'emptyViewLoading'", EmptyOrErrorView.class);
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.originalThreeGrid = null;
    target.phoneTv = null;
    target.callPhone = null;
    target.originaRentAmountTv = null;
    target.originaTermTv = null;
    target.originaBeginEndTimeTv = null;
    target.originaAddressHint = null;
    target.originaAddressTv = null;
    target.originaSeeContractTv = null;
    target.originaHistoryLayout = null;
    target.newThreeGrid = null;
    target.newRentAmountTv = null;
    target.rentAmountLayout = null;
    target.rentAmountLine = null;
    target.newTermTv = null;
    target.newBeginEndTimeTv = null;
    target.newAddressHint = null;
    target.newAddressTv = null;
    target.newSeeContractTv = null;
    target.newHistoryLayout = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.lineBottomLayout = null;
    target.waitingConfirmBtn = null;
    target.waitingConfirmLayout = null;
    target.bootomLayout = null;
    target.emptyViewLoading = null;
    target.contextView = null;

    // Removing each listener drops the activity reference captured by the view's listener; nulling
    // the field then releases the view from this object too.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    originaSeeContractTvView.setOnClickListener(null);
    originaSeeContractTvView = null;
    newSeeContractTvView.setOnClickListener(null);
    newSeeContractTvView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    // Cleared last, so the null check at the top treats the bindings as released only after every
    // reference above is gone.
    this.target = null;
  }
}
