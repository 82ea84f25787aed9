/*
 * Binds the user-info screen's seven label rows, toolbar and title to fields of the activity. Five
 * of the rows also send their clicks to the activity's single onClick. The constructor assigns
 * each field in turn after looking it up by id in source. If a lookup fails, the fields assigned
 * before it stay set. unbind nulls every field, detaches the five listeners and clears the target.
 * A second unbind throws.
 */
package com.obdania.renthouse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.renthouse.R;
import com.obdania.renthouse.widget.UserLableItemView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable row. These let unbind detach listeners independently of the
   * activity's fields.
   */
  private View viewUserPhotoUliv;
  private View viewUserNickUliv;
  private View viewUserSexUliv;
  private View viewUserUpdatePassUliv;
  private View viewUserRentAccountUliv;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Photo, nick, sex, password and rent-account rows follow the same find, cast, remember and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.user_photo_uliv, "field 'userPhotoUliv' and method 'onClick'");
    target.userPhotoUliv = Utils.castView(view, R.id.user_photo_uliv, "field 'userPhotoUliv'", UserLableItemView.class);
    viewUserPhotoUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row goes to the same onClick, so the activity dispatches on the view id.
        target.onClick(p0);
      }
    });
    // The account and phone rows are bound only as fields. They get no listener, so tapping them
    // does nothing through this binding.
    target.userAccountUliv = Utils.findRequiredViewAsType(source, R.id.user_account_uliv, "field 'userAccountUliv'", UserLableItemView.class);
    view = Utils.findRequiredView(source, R.id.user_nick_uliv, "field 'userNickUliv' and method 'onClick'");
    target.userNickUliv = Utils.castView(view, R.id.user_nick_uliv, "field 'userNickUliv'", UserLableItemView.class);
    viewUserNickUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_uliv, "field 'userSexUliv' and method 'onClick'");
    target.userSexUliv = Utils.castView(view, R.id.user_sex_uliv, "field 'userSexUliv'", UserLableItemView.class);
    viewUserSexUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userPhoneUliv = Utils.findRequiredViewAsType(source, R.id.user_phone_uliv, "field 'userPhoneUliv'", UserLableItemView.class);
    view = Utils.findRequiredView(source, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv' and method 'onClick'");
    target.userUpdatePassUliv = Utils.castView(view, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv'", UserLableItemView.class);
    viewUserUpdatePassUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rent_account_uliv, "field 'userRentAccountUliv' and method 'onClick'");
    target.userRentAccountUliv = Utils.castView(view, R.id.user_rent_account_uliv, "field 'userRentAccountUliv'", UserLableItemView.class);
    viewUserRentAccountUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar and title are bound last. Each lookup is independent, so their order only decides
    // which fields are already set if an earlier lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPhotoUliv = null;
    target.userAccountUliv = null;
    target.userNickUliv = null;
    target.userSexUliv = null;
    target.userPhoneUliv = null;
    target.userUpdatePassUliv = null;
    target.userRentAccountUliv = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Only the five rows that got listeners are detached. The account and phone rows never had
    // one.
    viewUserPhotoUliv.setOnClickListener(null);
    viewUserPhotoUliv = null;
    viewUserNickUliv.setOnClickListener(null);
    viewUserNickUliv = null;
    viewUserSexUliv.setOnClickListener(null);
    viewUserSexUliv = null;
    viewUserUpdatePassUliv.setOnClickListener(null);
    viewUserUpdatePassUliv = null;
    viewUserRentAccountUliv.setOnClickListener(null);
    viewUserRentAccountUliv = null;

    this.target = null;
  }
}
