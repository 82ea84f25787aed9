/*
 * Puts the rent-account screen's title, toolbar, right label, bank and payment item views, bank
 * layout and empty/error view onto the target activity's fields by looking them up in a source
 * view. The constructor fills the fields, and the activity uses them afterwards. unbind clears
 * every field and the stored target, so a second unbind throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.UserLableItemView;

public class UserRentAccountAcivity_ViewBinding<T extends UserRentAccountAcivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public UserRentAccountAcivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which fails with a message naming the quoted
    // field if the id is missing or the view has another type. A layout without one of these ids
    // therefore fails here rather than at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 
        R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 
        R.id.user_rent_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.rightLable = Utils.findRequiredViewAsType(source, 
        R.id.right_lable, "field 'rightLable'", TextView.class);
    target.bankNameUliv = Utils.findRequiredViewAsType(source, 
        R.id.bank_name_uliv, "field 'bankNameUliv'", UserLableItemView.class);
    target.bankAccountUliv = Utils.findRequiredViewAsType(source, 
        R.id.bank_account_uliv, "field 'bankAccountUliv'", UserLableItemView.class);
    target.bankNumberUliv = Utils.findRequiredViewAsType(source, 
        R.id.bank_number_uliv, "field 'bankNumberUliv'", UserLableItemView.class);
    target.alipayNameUliv = Utils.findRequiredViewAsType(source, 
        R.id.alipay_name_uliv, "field 'alipayNameUliv'", UserLableItemView.class);
    target.alipayNumberUliv = Utils.findRequiredViewAsType(source, 
        R.id.alipay_number_uliv, "field 'alipayNumberUliv'", UserLableItemView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, 
        R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, 
        R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is read into a local, so the null check and the clearing below use the
    // same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to these views, so they are not
    // kept once the screen's view tree is gone.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rightLable = null;
    target.bankNameUliv = null;
    target.bankAccountUliv = null;
    target.bankNumberUliv = null;
    target.alipayNameUliv = null;
    target.alipayNumberUliv = null;
    target.bankLayout = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
