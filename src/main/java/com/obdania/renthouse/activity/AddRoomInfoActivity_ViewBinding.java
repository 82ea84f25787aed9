/*
 * Wires the views of an add-room screen into an AddRoomInfoActivity. The constructor looks up each
 * view by id under the given root, stores it in the activity's fields, and attaches click
 * listeners to seven of them; unbind reverses all of that. The constructor must run on the UI
 * thread once the layout is inflated, and unbind may run only once after it. The seven clickable
 * views are also kept in private fields of this object, because unbind needs them to remove the
 * listeners after the activity's own fields have been cleared.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LeftTextViewRightEditView;
import com.obdania.renthouse.R;

public class AddRoomInfoActivity_ViewBinding<T extends AddRoomInfoActivity> implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of the seven private View fields holds one view that was given a click listener, kept so
   * unbind can detach it. The activity never sees these fields.
   */
  private View apartmentLayoutView;

  private View depositFormLayoutView;

  private View leaseTypeLayoutView;

  private View contractDateLayoutView;

  private View expirationDateOfContractLayoutView;

  private View theMonthlyRentLayoutView;

  private View billStartEndDateView;

  @UiThread
  public AddRoomInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast into the activity field
    // and its listener registration.
    View view;
    // Each findRequiredViewAsType call looks up the id under source and casts it to the given
    // class. If the view is missing or of another type it throws, naming the field from the
    // description string, so a layout change that drops one of these ids fails here at bind time
    // rather than later in the activity.
    target.addRoomToolbar = Utils.findRequiredViewAsType(source, R.id.add_room_toolbar, "field 'addRoomToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.apartmentHint = Utils.findRequiredViewAsType(source, R.id.apartment_hint, "field 'apartmentHint'", TextView.class);
    target.apartment = Utils.findRequiredViewAsType(source, R.id.apartment, "field 'apartment'", TextView.class);
    // Clickable views are first looked up without a type, so the same View can be cast into the
    // activity field and also stored in apartmentLayoutView for later listener removal.
    view = Utils.findRequiredView(source, R.id.apartment_layout, "field 'apartmentLayout' and method 'onClick'");
    target.apartmentLayout = Utils.castView(view, R.id.apartment_layout, "field 'apartmentLayout'", RelativeLayout.class);
    apartmentLayoutView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // fast double tap reaches onClick once. All seven listeners call the same target.onClick with
    // the tapped view, so the activity has to tell them apart by that view, for instance by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acreageHint = Utils.findRequiredViewAsType(source, R.id.acreage_hint, "field 'acreageHint'", TextView.class);
    target.acreage = Utils.findRequiredViewAsType(source, R.id.acreage, "field 'acreage'", EditText.class);
    // acreageLayout, like rentMoneyLayout and depositLayout, is bound without a listener, so
    // tapping these rows does not call onClick.
    target.acreageLayout = Utils.findRequiredViewAsType(source, R.id.acreage_layout, "field 'acreageLayout'", RelativeLayout.class);
    target.leaseTypeHint = Utils.findRequiredViewAsType(source, R.id.lease_type_hint, "field 'leaseTypeHint'", TextView.class);
    target.leaseType = Utils.findRequiredViewAsType(source, R.id.lease_type, "field 'leaseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lease_type_layout, "field 'leaseTypeLayout' and method 'onClick'");
    target.leaseTypeLayout = Utils.castView(view, R.id.lease_type_layout, "field 'leaseTypeLayout'", RelativeLayout.class);
    leaseTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rentMoneyHint = Utils.findRequiredViewAsType(source, R.id.rent_money_hint, "field 'rentMoneyHint'", TextView.class);
    target.rentMoney = Utils.findRequiredViewAsType(source, R.id.rent_money, "field 'rentMoney'", EditText.class);
    target.rentMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rent_money_layout, "field 'rentMoneyLayout'", RelativeLayout.class);
    target.depositHint = Utils.findRequiredViewAsType(source, R.id.deposit_hint, "field 'depositHint'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", EditText.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.deposit_layout, "field 'depositLayout'", RelativeLayout.class);
    target.depositFormHint = Utils.findRequiredViewAsType(source, R.id.deposit_form_hint, "field 'depositFormHint'", TextView.class);
    target.depositForm = Utils.findRequiredViewAsType(source, R.id.deposit_form, "field 'depositForm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_form_layout, "field 'depositFormLayout' and method 'onClick'");
    target.depositFormLayout = Utils.castView(view, R.id.deposit_form_layout, "field 'depositFormLayout'", RelativeLayout.class);
    depositFormLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contractDateHint = Utils.findRequiredViewAsType(source, R.id.contract_date_hint, "field 'contractDateHint'", TextView.class);
    // The contractDate field is bound to the id addroom_contract_date, not contract_date, so
    // renaming that id means changing this lookup too.
    target.contractDate = Utils.findRequiredViewAsType(source, R.id.addroom_contract_date, "field 'contractDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_date_layout, "field 'contractDateLayout' and method 'onClick'");
    target.contractDateLayout = Utils.castView(view, R.id.contract_date_layout, "field 'contractDateLayout'", RelativeLayout.class);
    contractDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expirationDateOfContractHint = Utils.findRequiredViewAsType(source, R.id.expiration_date_of_contract_hint, "field 'expirationDateOfContractHint'", TextView.class);
    target.expirationDateOfContract = Utils.findRequiredViewAsType(source, R.id.expiration_date_of_contract, "field 'expirationDateOfContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expiration_date_of_contract_layout, "field 'expirationDateOfContractLayout' and method 'onClick'");
    target.expirationDateOfContractLayout = Utils.castView(view, R.id.expiration_date_of_contract_layout, "field 'expirationDateOfContractLayout'", RelativeLayout.class);
    expirationDateOfContractLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.theMonthlyRentHint = Utils.findRequiredViewAsType(source, R.id.the_monthly_rent_hint, "field 'theMonthlyRentHint'", TextView.class);
    target.theMonthlyRent = Utils.findRequiredViewAsType(source, R.id.the_monthly_rent, "field 'theMonthlyRent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.the_monthly_rent_layout, "field 'theMonthlyRentLayout' and method 'onClick'");
    target.theMonthlyRentLayout = Utils.castView(view, R.id.the_monthly_rent_layout, "field 'theMonthlyRentLayout'", RelativeLayout.class);
    theMonthlyRentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six cost and term rows use the base library's LeftTextViewRightEditView type. The layout
    // must declare these ids with that class, or the cast check throws.
    target.costWater = Utils.findRequiredViewAsType(source, R.id.costWater, "field 'costWater'", LeftTextViewRightEditView.class);
    target.costElectric = Utils.findRequiredViewAsType(source, R.id.costElectric, "field 'costElectric'", LeftTextViewRightEditView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", LeftTextViewRightEditView.class);
    target.costInternet = Utils.findRequiredViewAsType(source, R.id.costInternet, "field 'costInternet'", LeftTextViewRightEditView.class);
    target.costPm = Utils.findRequiredViewAsType(source, R.id.costPm, "field 'costPm'", LeftTextViewRightEditView.class);
    target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", LeftTextViewRightEditView.class);
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", EditText.class);
    // Here the listener goes on the bill date TextView itself, while its surrounding layout, bound
    // just below, gets none.
    view = Utils.findRequiredView(source, R.id.bill_start_end_date, "field 'billStartEndDate' and method 'onClick'");
    target.billStartEndDate = Utils.castView(view, R.id.bill_start_end_date, "field 'billStartEndDate'", TextView.class);
    billStartEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.billStartEndDateLayout = Utils.findRequiredViewAsType(source, R.id.bill_start_end_date_layout, "field 'billStartEndDateLayout'", RelativeLayout.class);
  }

  /**
   * Clears every reference this binding created so the views and the activity can be collected
   * independently. Calling it twice throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields means any later access from the activity sees null rather than
    // a view from the released layout.
    target.addRoomToolbar = null;
    target.toolbarTitle = null;
    target.title = null;
    target.apartmentHint = null;
    target.apartment = null;
    target.apartmentLayout = null;
    target.acreageHint = null;
    target.acreage = null;
    target.acreageLayout = null;
    target.leaseTypeHint = null;
    target.leaseType = null;
    target.leaseTypeLayout = null;
    target.rentMoneyHint = null;
    target.rentMoney = null;
    target.rentMoneyLayout = null;
    target.depositHint = null;
    target.deposit = null;
    target.depositLayout = null;
    target.depositFormHint = null;
    target.depositForm = null;
    target.depositFormLayout = null;
    target.contractDateHint = null;
    target.contractDate = null;
    target.contractDateLayout = null;
    target.expirationDateOfContractHint = null;
    target.expirationDateOfContract = null;
    target.expirationDateOfContractLayout = null;
    target.theMonthlyRentHint = null;
    target.theMonthlyRent = null;
    target.theMonthlyRentLayout = null;
    target.costWater = null;
    target.costElectric = null;
    target.costTv = null;
    target.costInternet = null;
    target.costPm = null;
    target.term = null;
    target.costDescription = null;
    target.billStartEndDate = null;
    target.billStartEndDateLayout = null;

    // Each anonymous listener captures target, so it is removed from its view before the view
    // field is dropped. Skipping this would keep the activity reachable from the view tree.
    apartmentLayoutView.setOnClickListener(null);
    apartmentLayoutView = null;
    leaseTypeLayoutView.setOnClickListener(null);
    leaseTypeLayoutView = null;
    depositFormLayoutView.setOnClickListener(null);
    depositFormLayoutView = null;
    contractDateLayoutView.setOnClickListener(null);
    contractDateLayoutView = null;
    expirationDateOfContractLayoutView.setOnClickListener(null);
    expirationDateOfContractLayoutView = null;
    theMonthlyRentLayoutView.setOnClickListener(null);
    theMonthlyRentLayoutView = null;
    billStartEndDateView.setOnClickListener(null);
    billStartEndDateView = null;

    // Set last, so the guard at the top rejects any further unbind.
    this.target = null;
  }
}
