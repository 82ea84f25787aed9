/*
 * A dialog built from check_update_dialog that shows an image, a version text and an ok button.
 * Each constructor calls initView, which sets the content, binds the widgets and routes ok clicks
 * to an optional OnOkClickListener. onKeyDown consumes the back key-down.
 */
package com.obdania.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.R;

public class CheckUpdateDialog extends Dialog {

    private Context mContext;
    private ImageView image;
    private TextView versionTv;
    /**
     * 确认按钮
     */
    private TextView ok;

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public TextView getVersionTv() {
        return versionTv;
    }

    public TextView getOk() {
        return ok;
    }


    public void setVersionTv(TextView versionTv) {
        this.versionTv = versionTv;
    }

    /**
     * 点击确认按钮的回调
     */
    private OnOkClickListener onOkClickListener;

    /**
     * Receives the clicked ok view each time ok is tapped.
     */
    public interface OnOkClickListener {
        public void OnOkClickListener(View view);
    }

    /**
     * Can be set, replaced or cleared at any time, because the click handler reads the field on
     * every click. With null, ok clicks do nothing.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }


    public CheckUpdateDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CheckUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected CheckUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        // Must come before the findViewById calls, which search the dialog's content and would
        // return null before it is set.
        setContentView(R.layout.check_update_dialog);
        setCanceledOnTouchOutside(false);

        image=(ImageView) findViewById(R.id.image);
        versionTv=(TextView) findViewById(R.id.version_tv);


        ok = (TextView) findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkClickListener != null)
                    onOkClickListener.OnOkClickListener(v);
            }
        });
    }

    /**
     * A back key-down returns true without calling super, so Dialog's own back handling on
     * key-down is skipped. Every other key returns false, also without calling super, and is
     * reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，其余按键不处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("dlh", "按下了back键   onKeyDown()");
            return true;
        } else {

            return false;
        }
    }
}
