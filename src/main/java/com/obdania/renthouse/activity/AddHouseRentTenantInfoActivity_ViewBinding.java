/*
 * Looks up the tenant-info screen's views by resource id in the inflated source view and assigns
 * them into the target activity's package-visible fields. Eight of those views also get debouncing
 * click listeners that all forward to the activity's single onClick method. The constructor must
 * run on the UI thread after the layout exists, and unbind undoes the work: it nulls every field,
 * detaches the listeners and forgets the target, so a second unbind throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LeftRightLable;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.AddHouseInfoDetailsHintView;
import com.obdania.renthouse.widget.ImageUploadView;

/**
 * Keeps the target plus one raw View for each click-wired view; unbind needs those raw references
 * because it nulls the typed fields on the target before it detaches the listeners.
 */
public class AddHouseRentTenantInfoActivity_ViewBinding<T extends AddHouseRentTenantInfoActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; unbind treats null as "already cleared" and
   * throws.
   */
  protected T target;

  /**
   * Same object as target.tenantNumEdit, held separately so its listener can still be removed
   * after that field is nulled; each of the other View fields below plays the same role for its
   * own click-wired view.
   */
  private View tenantNumEditView;

  private View uploadContractIvView;

  private View uploadDepositIvView;

  private View doorInfoTvView;

  private View cardUrlJustView;

  private View cardUrlBackView;

  private View doorInfoView;

  private View saveAddViewView;

  /**
   * Each required lookup fails with an exception whose message includes the quoted field
   * description if the id is missing from source or the view has another type, so the layout and
   * the field types must match exactly.
   */
  @UiThread
  public AddHouseRentTenantInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.add_house_rent_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tenantnameHint = Utils.findRequiredViewAsType(source, R.id.tenantname_hint, "field 'tenantnameHint'", TextView.class);
    target.tenantnameEdit = Utils.findRequiredViewAsType(source, R.id.tenantname_edit, "field 'tenantnameEdit'", EditText.class);
    target.tenantNum = Utils.findRequiredViewAsType(source, R.id.tenant_num, "field 'tenantNum'", TextView.class);
    // The view is found once and then cast, so the same instance can fill the typed field and
    // receive the listener; the description names both the field and the method for clearer
    // failure messages.
    View view = Utils.findRequiredView(source, R.id.tenant_num_edit, "field 'tenantNumEdit' and method 'onClick'");
    target.tenantNumEdit = Utils.castView(view, R.id.tenant_num_edit, "field 'tenantNumEdit'", TextView.class);
    tenantNumEditView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the
    // re-enable it posts to the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick with the clicked view, so the
        // activity has to tell the eight sources apart, for example by p0's id.
        target.onClick(p0);
      }
    });
    target.tenantPhoneTv = Utils.findRequiredViewAsType(source, R.id.tenant_phone_tv, "field 'tenantPhoneTv'", TextView.class);
    target.tenantPhoneEdit = Utils.findRequiredViewAsType(source, R.id.tenant_phone_edit, "field 'tenantPhoneEdit'", EditText.class);
    target.tenantIdcardNumberTv = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_tv, "field 'tenantIdcardNumberTv'", TextView.class);
    target.tenantIdcardNumberEdit = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_edit, "field 'tenantIdcardNumberEdit'", EditText.class);
    target.uploadContractTv = Utils.findRequiredViewAsType(source, R.id.upload_contract_tv, "field 'uploadContractTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_contract_iv, "field 'uploadContractIv' and method 'onClick'");
    target.uploadContractIv = Utils.castView(view, R.id.upload_contract_iv, "field 'uploadContractIv'", TextView.class);
    uploadContractIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrowsRight = Utils.findRequiredViewAsType(source, R.id.arrows_right, "field 'arrowsRight'", ImageView.class);
    target.uploadDepositTv = Utils.findRequiredViewAsType(source, R.id.upload_deposit_tv, "field 'uploadDepositTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_deposit_iv, "field 'uploadDepositIv' and method 'onClick'");
    target.uploadDepositIv = Utils.castView(view, R.id.upload_deposit_iv, "field 'uploadDepositIv'", ImageView.class);
    uploadDepositIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadDepositArrowsRight = Utils.findRequiredViewAsType(source, R.id.upload_deposit_arrows_right, "field 'uploadDepositArrowsRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.door_info_tv, "field 'doorInfoTv' and method 'onClick'");
    target.doorInfoTv = Utils.castView(view, R.id.door_info_tv, "field 'doorInfoTv'", TextView.class);
    doorInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_url_just, "field 'cardUrlJust' and method 'onClick'");
    target.cardUrlJust = Utils.castView(view, R.id.card_url_just, "field 'cardUrlJust'", ImageUploadView.class);
    cardUrlJustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_url_back, "field 'cardUrlBack' and method 'onClick'");
    target.cardUrlBack = Utils.castView(view, R.id.card_url_back, "field 'cardUrlBack'", ImageUploadView.class);
    cardUrlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_info, "field 'doorInfo' and method 'onClick'");
    target.doorInfo = Utils.castView(view, R.id.door_info, "field 'doorInfo'", TextView.class);
    doorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts, labels and the LeftRightLable below are bound as plain fields with no listener,
    // so they need no saved View reference.
    target.tenantNumLayout = Utils.findRequiredViewAsType(source, R.id.tenant_num_layout, "field 'tenantNumLayout'", RelativeLayout.class);
    target.uploadContractLayout = Utils.findRequiredViewAsType(source, R.id.upload_contract_layout, "field 'uploadContractLayout'", RelativeLayout.class);
    target.uploadDepositLayout = Utils.findRequiredViewAsType(source, R.id.upload_deposit_layout, "field 'uploadDepositLayout'", RelativeLayout.class);
    target.leftLable = Utils.findRequiredViewAsType(source, R.id.left_lable, "field 'leftLable'", TextView.class);
    target.tenantType = Utils.findRequiredViewAsType(source, R.id.tenant_type, "field 'tenantType'", LeftRightLable.class);
    target.tenantPhoneView = Utils.findRequiredViewAsType(source, R.id.tenant_phone_view, "field 'tenantPhoneView'", RelativeLayout.class);
    target.tenantIdcardNumberView = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_view, "field 'tenantIdcardNumberView'", RelativeLayout.class);
    // The last click-wired view; it follows the same find, cast, store and listen steps as the
    // seven above.
    view = Utils.findRequiredView(source, R.id.save_add_view, "field 'saveAddView' and method 'onClick'");
    target.saveAddView = Utils.castView(view, R.id.save_add_view, "field 'saveAddView'", AddHouseInfoDetailsHintView.class);
    saveAddViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same object at most once; it clears the activity's references first and then
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a repeated call: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field stops the activity from holding on to the view tree once it has
    // been unbound.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.title = null;
    target.tenantnameHint = null;
    target.tenantnameEdit = null;
    target.tenantNum = null;
    target.tenantNumEdit = null;
    target.tenantPhoneTv = null;
    target.tenantPhoneEdit = null;
    target.tenantIdcardNumberTv = null;
    target.tenantIdcardNumberEdit = null;
    target.uploadContractTv = null;
    target.uploadContractIv = null;
    target.arrowsRight = null;
    target.uploadDepositTv = null;
    target.uploadDepositIv = null;
    target.uploadDepositArrowsRight = null;
    target.doorInfoTv = null;
    target.cardUrlJust = null;
    target.cardUrlBack = null;
    target.doorInfo = null;
    target.tenantNumLayout = null;
    target.uploadContractLayout = null;
    target.uploadDepositLayout = null;
    target.leftLable = null;
    target.tenantType = null;
    target.tenantPhoneView = null;
    target.tenantIdcardNumberView = null;
    target.saveAddView = null;

    // Removing each listener drops the anonymous class's reference to the target; the saved View
    // is then nulled so this binding no longer holds the view either.
    tenantNumEditView.setOnClickListener(null);
    tenantNumEditView = null;
    uploadContractIvView.setOnClickListener(null);
    uploadContractIvView = null;
    uploadDepositIvView.setOnClickListener(null);
    uploadDepositIvView = null;
    doorInfoTvView.setOnClickListener(null);
    doorInfoTvView = null;
    cardUrlJustView.setOnClickListener(null);
    cardUrlJustView = null;
    cardUrlBackView.setOnClickListener(null);
    cardUrlBackView = null;
    doorInfoView.setOnClickListener(null);
    doorInfoView = null;
    saveAddViewView.setOnClickListener(null);
    saveAddViewView = null;

    // Clearing target is what makes the guard above fire on any later unbind call.
    this.target = null;
  }
}
