/*
 * A dialog shown after a successful rental. It displays rental_success_layout, plays an animated
 * GIF that is hidden two seconds later, and forwards taps on the ok button to an OnOkListener.
 * Callers fill the room and user texts through the TextView getters.
 */
package com.obdania.renthouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdania.renthouse.R;

public class RentalSuccessDialog extends Dialog {
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.building_room_num)
  TextView buildingRoomNum;
  @BindView(R.id.pass_hint)
  TextView passHint;
  @BindView(R.id.login_pass)
  TextView loginPass;
  @BindView(R.id.line_pass_layout)
  LinearLayout linePassLayout;
  @BindView(R.id.login_pass_hint)
  TextView loginPassHint;
  @BindView(R.id.ok)
  Button ok;
  @BindView(R.id.context)
  RelativeLayout context;
  @BindView(R.id.iv)
  ImageView iv;
  @BindView(R.id.user_tv)
  TextView userTv;
  private Context mContext;

  public TextView getBuildingRoomNum() {
    return buildingRoomNum;
  }

  /**
   * Replaces only the field reference; the view inside the dialog's layout is not changed.
   */
  public void setBuildingRoomNum(TextView buildingRoomNum) {
    this.buildingRoomNum = buildingRoomNum;
  }

  public TextView getUserTv() {
    return userTv;
  }

  public void setUserTv(TextView userTv) {
    this.userTv = userTv;
  }

  public OnOkListener getOnOkListener() {
    return onOkListener;
  }

  public void setOnOkListener(OnOkListener onOkListener) {
    this.onOkListener = onOkListener;
  }

  public interface OnOkListener {
    void onClick();
  }

  private OnOkListener onOkListener;

  public RentalSuccessDialog(Context context) {
    super(context);
    this.mContext = context;
    initView();
  }

  public RentalSuccessDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
    initView();
  }

  protected RentalSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.mContext = context;
    initView();
  }

  /**
   * setContentView must come before ButterKnife.bind, which looks up the annotated fields in the
   * content view; iv stays null until then, so Glide loads into it afterwards. new Handler() uses
   * the current thread's Looper, so the dialog must be built on a thread that has one, normally
   * the main thread.
   */
  public void initView() {
    setContentView(R.layout.rental_success_layout);
    ButterKnife.bind(this);
    Glide.with(mContext)
        .load(R.drawable.hua)
        .asGif()
        .into(iv);

    // hide the animation after two seconds
    new Handler().postDelayed(new Runnable() {
      public void run() {
        iv.setVisibility(View.GONE);
      }
    }, 2000);
  }

  @OnClick(R.id.ok)
  public void onClick() {
    // Only notifies the listener; the dialog is not dismissed here.
    if (onOkListener != null) {
      onOkListener.onClick();
    }
  }
}
