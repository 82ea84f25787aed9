/*
 * A dialog that inflates the exit room layout and caches its views. Only the cancel, cost and ok
 * views are reachable through getters, for callers to set text and click handling. No click
 * listeners are attached here, so the caller decides what the buttons do and when the dialog is
 * dismissed.
 */
package com.obdania.renthouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class ExitRoomDialog extends Dialog {
    private Context mContext;

    private   TextView tvCancel ;
    private   TextView costTv ;
    private   TextView tvOk ;
    private RelativeLayout contextRl;
    private TextView hintTvOne;
    private RelativeLayout midLayout;
    private ImageView exitUp;
    private TextView hintTv;
    private TextView costTvD;
    private ImageView exitMiddle;
    private TextView exitMiddleTv;
    private ImageView exitDown;
    private TextView exitDownTv;

    public TextView getTvCancel() {
        return tvCancel;
    }

    /**
     * Setters only replace the cached reference; the view in the dialog's layout stays the same.
     */
    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    public TextView getCostTv() {
        return costTv;
    }

    public void setCostTv(TextView costTv) {
        this.costTv = costTv;
    }

    public TextView getTvOk() {
        return tvOk;
    }

    public void setTvOk(TextView tvOk) {
        this.tvOk = tvOk;
    }




    public ExitRoomDialog(Context context) {
        super(context);
        mContext = context;
        // 初始化View
        initView();
    }

    public ExitRoomDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // 初始化View
        initView();
    }

    protected ExitRoomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        // 初始化View
        initView();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * This changes only this class's field; the Context the Dialog was built with is unchanged.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 初始化布局
     */
    private void  initView(){
        // The content must be set before the lookups that follow, which search this layout; the
        // hint, image and middle-section views are stored privately with no accessor.
        setContentView(R.layout.exit_room_dialog_layout);
        contextRl = (RelativeLayout) findViewById(R.id.context_rl);
        hintTvOne = (TextView) findViewById(R.id.hint_tv_one);
        midLayout = (RelativeLayout) findViewById(R.id.mid_layout);
        exitUp = (ImageView) findViewById(R.id.exit_up);
        hintTv = (TextView) findViewById(R.id.hint_tv);
        costTv = (TextView) findViewById(R.id.cost_tv);
        costTvD = (TextView) findViewById(R.id.cost_tv_d);
        exitMiddle = (ImageView) findViewById(R.id.exit_middle);
        exitMiddleTv = (TextView) findViewById(R.id.exit_middle_tv);
        exitDown = (ImageView) findViewById(R.id.exit_down);
        exitDownTv = (TextView) findViewById(R.id.exit_down_tv);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel  = (TextView) findViewById(R.id.tv_cancel);
    }

}
