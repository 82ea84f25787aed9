/*
 * Connects the house-details layout to HouseInfoDetailsActiviy. The constructor looks up each view
 * by id, stores it in the matching target field, and wires eight clickable views to the target's
 * onClick handlers. unbind reverses all of it. Seven of the clicks pass the tapped view to
 * onClick(View), while the right label calls the no-argument onClick. The constructor needs the
 * inflated layout as source. unbind may run only once, and afterwards the target's view fields are
 * null.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.BaseContractHeadHouseView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.AddHouseInfoDetailsHintView;
import com.obdania.renthouse.widget.ContractHeadView;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.HouseRoomInfoItemView;
import com.obdania.renthouse.widget.HouseTenantInfoItemView;
import com.obdania.renthouse.widget.NoScrollListView;
import com.obdania.renthouse.widget.RoomConfigView;
import com.obdania.renthouse.widget.SubTitleBarView;

public class HouseInfoDetailsActiviy_ViewBinding<T extends HouseInfoDetailsActiviy> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value here is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each view with a click listener is kept here as well as in the target's fields. This lets
   * unbind still detach the listener after it has nulled those fields. The ID-card-number and
   * electronic-contract views have no target field at all, so these fields are their only
   * references.
   */
  private View viewOkRentBtn;
  private View viewTenantInfoHintview;
  private View viewOtherTenantView;
  private View viewRoomLayoutHintview;
  private View viewRoomConfigHitview;
  private View viewRightLable;
  private View viewSeeIdcardNumber;
  private View viewSeeElectronicContract;

  @UiThread
  public HouseInfoDetailsActiviy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. Its message names the field, so a layout change fails here rather than as a
    // later null.
    target.contractHeadView = Utils.findRequiredViewAsType(source, R.id.contract_head_view, "field 'contractHeadView'", ContractHeadView.class);
    target.contractHouseTenant = Utils.findRequiredViewAsType(source, R.id.contract_house_tenant, "field 'contractHouseTenant'", HouseTenantInfoItemView.class);
    target.otherTenantLv = Utils.findRequiredViewAsType(source, R.id.other_tenant_lv, "field 'otherTenantLv'", NoScrollListView.class);
    target.roomInfo = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'roomInfo'", HouseRoomInfoItemView.class);
    target.roomConfig = Utils.findRequiredViewAsType(source, R.id.room_config, "field 'roomConfig'", RoomConfigView.class);
    // A view that is both a field and a click source is fetched with findRequiredView and cast in
    // a separate step. The same untyped View is needed both for the field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.ok_rent_btn, "field 'okRentBtn' and method 'onClick'");
    target.okRentBtn = Utils.castView(view, R.id.ok_rent_btn, "field 'okRentBtn'", Button.class);
    viewOkRentBtn = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tenantSubtitleBar = Utils.findRequiredViewAsType(source, R.id.tenant_subtitle_bar, "field 'tenantSubtitleBar'", SubTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tenant_info_hintview, "field 'tenantInfoHintview' and method 'onClick'");
    target.tenantInfoHintview = Utils.castView(view, R.id.tenant_info_hintview, "field 'tenantInfoHintview'", AddHouseInfoDetailsHintView.class);
    viewTenantInfoHintview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherTenantSubtitleBar = Utils.findRequiredViewAsType(source, R.id.other_tenant_subtitle_bar, "field 'otherTenantSubtitleBar'", SubTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.other_tenant_view, "field 'otherTenantView' and method 'onClick'");
    target.otherTenantView = Utils.castView(view, R.id.other_tenant_view, "field 'otherTenantView'", AddHouseInfoDetailsHintView.class);
    viewOtherTenantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roomSubtitleBar = Utils.findRequiredViewAsType(source, R.id.room_subtitle_bar, "field 'roomSubtitleBar'", SubTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.room_layout_hintview, "field 'roomLayoutHintview' and method 'onClick'");
    target.roomLayoutHintview = Utils.castView(view, R.id.room_layout_hintview, "field 'roomLayoutHintview'", AddHouseInfoDetailsHintView.class);
    viewRoomLayoutHintview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_config_hitview, "field 'roomConfigHitview' and method 'onClick'");
    target.roomConfigHitview = Utils.castView(view, R.id.room_config_hitview, "field 'roomConfigHitview'", AddHouseInfoDetailsHintView.class);
    viewRoomConfigHitview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roomConfigSubtitleBar = Utils.findRequiredViewAsType(source, R.id.room_config_subtitle_bar, "field 'roomConfigSubtitleBar'", SubTitleBarView.class);
    target.houesToolBar = Utils.findRequiredViewAsType(source, R.id.house_info_details_toolbar, "field 'houesToolBar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", AgreementView.class);
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
    view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onClick'");
    target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
    viewRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other seven handlers, this one calls the target's no-argument onClick, so
        // that method is not told which view was tapped.
        target.onClick();
      }
    });
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
    target.newHeadView = Utils.findRequiredViewAsType(source, R.id.new_head_view, "field 'newHeadView'", BaseContractHeadHouseView.class);
    // Only a click is bound here, with no field, so the target never holds this view.
    view = Utils.findRequiredView(source, R.id.see_idcard_number, "method 'onClick'");
    viewSeeIdcardNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_electronic_contract, "method 'onClick'");
    viewSeeElectronicContract = view;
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
    // target is nulled at the end of the first call, so any later call fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are dropped first, so the activity no longer holds any bound view once
    // unbound.
    target.contractHeadView = null;
    target.contractHouseTenant = null;
    target.otherTenantLv = null;
    target.roomInfo = null;
    target.roomConfig = null;
    target.okRentBtn = null;
    target.tenantSubtitleBar = null;
    target.tenantInfoHintview = null;
    target.otherTenantSubtitleBar = null;
    target.otherTenantView = null;
    target.roomSubtitleBar = null;
    target.roomLayoutHintview = null;
    target.roomConfigHitview = null;
    target.roomConfigSubtitleBar = null;
    target.houesToolBar = null;
    target.toolbarTitle = null;
    target.agreementView = null;
    target.contextView = null;
    target.emptyView = null;
    target.rightLable = null;
    target.roomLayout = null;
    target.newHeadView = null;

    // Listeners are removed through the saved view references, because the target fields were
    // nulled above. Each view is detached, then forgotten.
    viewOkRentBtn.setOnClickListener(null);
    viewOkRentBtn = null;
    viewTenantInfoHintview.setOnClickListener(null);
    viewTenantInfoHintview = null;
    viewOtherTenantView.setOnClickListener(null);
    viewOtherTenantView = null;
    viewRoomLayoutHintview.setOnClickListener(null);
    viewRoomLayoutHintview = null;
    viewRoomConfigHitview.setOnClickListener(null);
    viewRoomConfigHitview = null;
    viewRightLable.setOnClickListener(null);
    viewRightLable = null;
    viewSeeIdcardNumber.setOnClickListener(null);
    viewSeeIdcardNumber = null;
    viewSeeElectronicContract.setOnClickListener(null);
    viewSeeElectronicContract = null;

    // Cleared last, so a repeat call hits the guard at the top.
    this.target = null;
  }
}
