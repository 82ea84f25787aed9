/*
 * A dialog that loads one fixed layout when it is built, keeps references to its child views, and
 * turns taps on the ok and cance views into optional callbacks followed by closing itself. All
 * three constructors call initView, so every view field is filled (or null if the layout lacks
 * that id) as soon as construction returns. The String setters write text into the cached views
 * and skip any that are null. setContextChildView and setBootomChildView swap the content of the
 * middle and bottom containers. Callers should set listeners and text after construction and
 * before the user taps.
 */
package com.obdania.renthouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class CommonDialog extends Dialog {

    private Context mContext;

    private LinearLayout bootomline2layout;
    private View bootomverticalline;
    private TextView title;
    private LinearLayout contextrelativelayout;
    private LinearLayout bootomlayout;
    private TextView ok;
    private TextView cance;
    private LinearLayout contextlinelayout;
    private LinearLayout contextline2layout;
    private TextView msgcontext;
    private TextView msgtitle;
    private TextView titleinvisible;
    private View canceOkVline;

    public View getCanceOkVline() {
        return canceOkVline;
    }

    public void setCanceOkVline(View canceOkVline) {
        this.canceOkVline = canceOkVline;
    }

    /**
     * The listener field is read only when a click happens, so it can be set or replaced at any
     * point before the user taps.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setOnCanceClickListener(OnCanceClickListener onCanceClickListener) {
        this.onCanceClickListener = onCanceClickListener;
    }

    private OnOkClickListener onOkClickListener;
    private OnCanceClickListener onCanceClickListener;

    public TextView getMsgtitle() {
        return msgtitle;
    }

    public void setMsgtitle(TextView msgtitle) {
        this.msgtitle = msgtitle;
    }

    public TextView getMsgcontext() {
        return msgcontext;
    }

    public void setMsgcontext(TextView msgcontext) {
        this.msgcontext = msgcontext;
    }

    public TextView getCance() {
        return cance;
    }

    public TextView getOk() {
        return ok;
    }

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        // 初始化View
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // 初始化View
        initView();
    }

    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        // 初始化View
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The content must be set before the lookups below, because findViewById searches the
        // dialog's content; an id absent from this layout leaves its field null, which is why most
        // setters check for null.
        setContentView(R.layout.agree_to_renew_alert_dialog_builder);

        bootomline2layout = (LinearLayout) findViewById(R.id.bootom_line2_layout);
        bootomverticalline = findViewById(R.id.bootom_vertical_line);
        title = (TextView) findViewById(R.id.title);
        contextrelativelayout = (LinearLayout) findViewById(R.id.context_relative_layout);
        bootomlayout = (LinearLayout) findViewById(R.id.bootom_layout);
        ok = (TextView) findViewById(R.id.ok);
        cance = (TextView) findViewById(R.id.cance);
        contextlinelayout = (LinearLayout) findViewById(R.id.context_line__layout);
        contextline2layout = (LinearLayout) findViewById(R.id.context_line2__layout);
        msgcontext = (TextView) findViewById(R.id.msg_context);
        msgtitle = (TextView) findViewById(R.id.msg_title);

        titleinvisible = (TextView) findViewById(R.id.title_invisible);
        canceOkVline = findViewById(R.id.cance_ok_v_line);
        // Both views share one listener, which branches on the id of the clicked view.
        ok.setOnClickListener(onClickListener);
        cance.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In each case the callback runs first and then the dialog dismisses, so it closes
            // even when no listener is set; a click from any other id does nothing.
            switch (v.getId()) {
                case R.id.cance:
                    if (onCanceClickListener != null) {
                        onCanceClickListener.OnCanceClickListener(v);
                    }
                    CommonDialog.this.dismiss();
                    break;

                case R.id.ok:
                    if (onOkClickListener != null) {
                        onOkClickListener.OnOkClickListener(v);
                    }
                    CommonDialog.this.dismiss();
                    break;
            }
        }
    };

    /**
     * This overload keeps the existing view and only changes its text, unlike
     * setMsgtitle(TextView), which swaps the reference; it does nothing if msg_title was not
     * found.
     */
    public void setMsgtitle(String title) {
        if (msgtitle != null) {
            msgtitle.setText(title);
        }

    }


    public void setMsgcontext(String context) {
        if (msgcontext != null) {
            msgcontext.setText(context);
        }
    }

    /**
     * The same text goes into both title and titleinvisible so the two stay in step.
     */
    public void setCommonDialogTitle(String t) {

        if (title != null) {
            title.setText(t);
        }

        if (titleinvisible != null) {
            titleinvisible.setText(t);
        }

    }

    /**
     * Same as the String overload, but TextView.setText(int) resolves the string resource id.
     */
    public void setCommonDialogTitle(int res) {

        if (title != null) {
            title.setText(res);
        }

        if (titleinvisible != null) {
            titleinvisible.setText(res);
        }
    }

    /**
     * Earlier children are removed first, so after repeated calls only the last view is shown; the
     * view passed must not already have a parent, or addView throws IllegalStateException.
     */
    public void setContextChildView(View view) {
        contextline2layout.removeAllViews();
        contextline2layout.addView(view);
    }


    public void setBootomverticallineVisibility(int visibility) {
        if (bootomverticalline != null) {
            bootomverticalline.setVisibility(visibility);
        }
    }

    /**
     * Same replace-all rule as setContextChildView, applied to the bottom container.
     */
    public void setBootomChildView(View view) {
        bootomline2layout.removeAllViews();

        bootomline2layout.addView(view);
    }

    /**
     * Called with the clicked view just before the dialog dismisses.
     */
    public interface OnOkClickListener {
        void OnOkClickListener(View view);
    }

    public interface OnCanceClickListener {
        void OnCanceClickListener(View view);
    }
}
