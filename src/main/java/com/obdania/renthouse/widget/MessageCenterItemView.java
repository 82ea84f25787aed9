/*
 * A message-center entry widget that inflates its layout into itself in every constructor. It
 * exposes its icon, label and red-dot views through read-only getters, so callers can change their
 * content but cannot replace the cached references.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class MessageCenterItemView extends LinearLayout {
    private Context mContext;
    private ImageView messageiv;
    private TextView labletv;
    private TextView reddot;

    public TextView getReddot() {
        return reddot;
    }

    public ImageView getMessageiv() {
        return messageiv;
    }

    public TextView getLabletv() {
        return labletv;
    }

    public MessageCenterItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MessageCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MessageCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Private, so subclasses cannot change the lookup; it relies on the constructor having set
     * mContext first.
     */
    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_center_item_view, this);
        labletv = (TextView)view.findViewById(R.id.lable_tv);
        messageiv = (ImageView)view.findViewById(R.id.message_iv);
        // The red-dot TextView is returned as is; showing it, hiding it or setting its text is
        // left to callers.
        reddot = (TextView)view.findViewById(R.id.red_dot);
    }
}
