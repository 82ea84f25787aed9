/*
 * A label and content pair: inflates labe_text_layout into itself and binds the lable and context
 * texts. Callers fill both texts through the getters.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 左边lable，右边具体的东西
 */

public class LabeText extends LinearLayout {
    private View view;

    private Context mContext;
    private TextView tvLable;
    private TextView tvContext;

    public TextView getTvContext() {
        return tvContext;
    }

    /**
     * Replaces only the reference. The inflated context text stays in the layout, and the passed
     * view is not shown.
     */
    public void setTvContext(TextView tvContext) {
        this.tvContext = tvContext;
    }

    public TextView getTvLable() {
        return tvLable;
    }

    public void setTvLable(TextView tvLable) {
        this.tvLable = tvLable;
    }


    public LabeText(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LabeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LabeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Needs mContext to be set already, which every constructor does first. Inflating with this as
     * root makes view the same object as this.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.labe_text_layout, this);
        tvLable= (TextView)view.findViewById(R.id.lable);
        tvContext= (TextView)view.findViewById(R.id.context);
    }
}
