/*
 * Wires an exit-room details screen to its layout. The constructor looks up each required view by
 * id, casts it to the declared widget type and stores it in a field of the target. It also
 * attaches click handlers to six views, and all of them forward to the target's single
 * onClick(View). Those six views are kept in private fields so unbind() can detach their listeners
 * later. The constructor runs on the UI thread after the layout exists, and unbind() may run once:
 * it clears the target's fields, removes the listeners and drops the target.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;

/**
 * T is bounded by the activity type so one binder serves the activity and its subclasses; target
 * is the instance whose fields get filled, and it is null once unbind() has run.
 */
public class ExitRoomInfoDetailsActivity_ViewBinding<T extends ExitRoomInfoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view kept only so unbind() can remove its click listener; the five View fields below
   * follow the same rule.
   */
  private View canceRoomBtnLayoutView;

  private View canceRoomBtnView;

  private View okRoomBtnView;

  private View seePaymentDetailsView;

  private View seeEnclosureBtnView;

  private View seeContractView;

  @UiThread
  public ExitRoomInfoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.exitroom_infodetails_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.roomInfoNumberTv = Utils.findRequiredViewAsType(source, R.id.room_info_number_tv, "field 'roomInfoNumberTv'", TextView.class);
    target.roomTenantnameTv = Utils.findRequiredViewAsType(source, R.id.room_tenantname_tv, "field 'roomTenantnameTv'", TextView.class);
    target.roomYajinjineTv = Utils.findRequiredViewAsType(source, R.id.room_yajinjine_tv, "field 'roomYajinjineTv'", TextView.class);
    target.rentLayout = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'rentLayout'", LinearLayout.class);
    target.roomRentTv = Utils.findRequiredViewAsType(source, R.id.room_rent_tv, "field 'roomRentTv'", TextView.class);
    target.roomDepositFormTv = Utils.findRequiredViewAsType(source, R.id.room_deposit_form_tv, "field 'roomDepositFormTv'", TextView.class);
    target.exitRoomMark = Utils.findRequiredViewAsType(source, R.id.exit_room_mark, "field 'exitRoomMark'", ImageView.class);
    target.whetherDebitLayout = Utils.findRequiredViewAsType(source, R.id.whether_debit_layout, "field 'whetherDebitLayout'", RelativeLayout.class);
    target.havaNotRadioGroup = Utils.findRequiredViewAsType(source, R.id.hava_not_radio_group, "field 'havaNotRadioGroup'", RadioGroup.class);
    target.haveRadio = Utils.findRequiredViewAsType(source, R.id.have_radio, "field 'haveRadio'", RadioButton.class);
    target.notRadio = Utils.findRequiredViewAsType(source, R.id.not_radio, "field 'notRadio'", RadioButton.class);
    target.refundHint = Utils.findRequiredViewAsType(source, R.id.refund_hint, "field 'refundHint'", TextView.class);
    target.refundEd = Utils.findRequiredViewAsType(source, R.id.refund_ed, "field 'refundEd'", EditText.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    target.refundTag = Utils.findRequiredViewAsType(source, R.id.refund_tag, "field 'refundTag'", TextView.class);
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
    // A view that needs both a field and a handler is looked up in two steps: findRequiredView
    // fetches the untyped view, castView checks its class and assigns the typed field, and the raw
    // view is saved for unbind().
    view = Utils.findRequiredView(source, R.id.cance_room_btn_layout, "field 'canceRoomBtnLayout' and method 'onClick'");
    target.canceRoomBtnLayout = Utils.castView(view, R.id.cance_room_btn_layout, "field 'canceRoomBtnLayout'", LinearLayout.class);
    canceRoomBtnLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once; because all six handlers call the same
    // onClick, the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cance_room_btn, "field 'canceRoomBtn' and method 'onClick'");
    target.canceRoomBtn = Utils.castView(view, R.id.cance_room_btn, "field 'canceRoomBtn'", Button.class);
    canceRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_room_btn, "field 'okRoomBtn' and method 'onClick'");
    target.okRoomBtn = Utils.castView(view, R.id.ok_room_btn, "field 'okRoomBtn'", Button.class);
    okRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tenantPhone = Utils.findRequiredViewAsType(source, R.id.tenant_phone, "field 'tenantPhone'", TextView.class);
    target.expirationDateOfContract = Utils.findRequiredViewAsType(source, R.id.expiration_date_of_contract, "field 'expirationDateOfContract'", TextView.class);
    target.awayFromTheDate = Utils.findRequiredViewAsType(source, R.id.away_from_the_date, "field 'awayFromTheDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_payment_details, "field 'seePaymentDetails' and method 'onClick'");
    target.seePaymentDetails = Utils.castView(view, R.id.see_payment_details, "field 'seePaymentDetails'", TextView.class);
    seePaymentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exitRoomCauseHint = Utils.findRequiredViewAsType(source, R.id.exit_room_cause_hint, "field 'exitRoomCauseHint'", TextView.class);
    target.exitRoomCause = Utils.findRequiredViewAsType(source, R.id.exit_room_cause, "field 'exitRoomCause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_enclosure_btn, "field 'seeEnclosureBtn' and method 'onClick'");
    target.seeEnclosureBtn = Utils.castView(view, R.id.see_enclosure_btn, "field 'seeEnclosureBtn'", TextView.class);
    seeEnclosureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", RelativeLayout.class);
    // The layout must declare the app's EmptyOrErrorView (or a subclass) here, or the typed lookup
    // fails.
    target.roomInfoEmptyView = Utils.findRequiredViewAsType(source, R.id.room_info_empty_view, "field 'roomInfoEmptyView'", EmptyOrErrorView.class);
    target.checkOutVerificationCode = Utils.findRequiredViewAsType(source, R.id.check_out_verification_code, "field 'checkOutVerificationCode'", EditText.class);
    target.checkOutVerificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.check_out_verification_code_layout, "field 'checkOutVerificationCodeLayout'", LinearLayout.class);
    // see_contract is bound only for its click, so no field is set on the target and only the raw
    // view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.see_contract, "method 'onClick'");
    seeContractView = view;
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
    // A second call throws rather than doing nothing, because target is set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the activity drop its references to views of a layout that
    // is going away.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.roomInfoNumberTv = null;
    target.roomTenantnameTv = null;
    target.roomYajinjineTv = null;
    target.rentLayout = null;
    target.roomRentTv = null;
    target.roomDepositFormTv = null;
    target.exitRoomMark = null;
    target.whetherDebitLayout = null;
    target.havaNotRadioGroup = null;
    target.haveRadio = null;
    target.notRadio = null;
    target.refundHint = null;
    target.refundEd = null;
    target.refundTv = null;
    target.refundTag = null;
    target.lineBottomLayout = null;
    target.canceRoomBtnLayout = null;
    target.canceRoomBtn = null;
    target.okRoomBtn = null;
    target.tenantPhone = null;
    target.expirationDateOfContract = null;
    target.awayFromTheDate = null;
    target.seePaymentDetails = null;
    target.exitRoomCauseHint = null;
    target.exitRoomCause = null;
    target.seeEnclosureBtn = null;
    target.contextView = null;
    target.roomInfoEmptyView = null;
    target.checkOutVerificationCode = null;
    target.checkOutVerificationCodeLayout = null;

    // Each anonymous listener captures target, so it is removed from its view before the view
    // reference is cleared; otherwise the view would keep the activity reachable.
    canceRoomBtnLayoutView.setOnClickListener(null);
    canceRoomBtnLayoutView = null;
    canceRoomBtnView.setOnClickListener(null);
    canceRoomBtnView = null;
    okRoomBtnView.setOnClickListener(null);
    okRoomBtnView = null;
    seePaymentDetailsView.setOnClickListener(null);
    seePaymentDetailsView = null;
    seeEnclosureBtnView.setOnClickListener(null);
    seeEnclosureBtnView = null;
    seeContractView.setOnClickListener(null);
    seeContractView = null;

    this.target = null;
  }
}
