/*
 * Inflates agreement_view_layout into itself, binds a checkbox, a hint text and two name texts,
 * and draws both name texts underlined. Every constructor stores the context before calling
 * initView, because inflation needs it. Callers reach the bound widgets through the getters to set
 * their text or listeners.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 公约hint和公约名称
 */

public class AgreementView extends LinearLayout {
    private View view;

    private Context mContext;
    private TextView tvClick;//公约名称一
    private CheckBox checkbox;
    private TextView tvHint;
    private TextView tvClickTwo;

    public TextView getTvClick() {
        return tvClick;
    }

    /**
     * Only the stored reference changes. The new view is not added to the layout and gets none of
     * the underline styling applied in initView.
     */
    public void setTvClick(TextView tvClick) {
        this.tvClick = tvClick;
    }


    public CheckBox getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

    public TextView getTvHint() {
        return tvHint;
    }

    public void setTvHint(TextView tvHint) {
        this.tvHint = tvHint;
    }


    public TextView getTvClickTwo() {
        return tvClickTwo;
    }

    public void setTvClickTwo(TextView tvClickTwo) {
        this.tvClickTwo = tvClickTwo;
    }

    public AgreementView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Passing this as root attaches the layout's children here, so the plain findViewById calls
     * below find them.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.agreement_view_layout, this);

        checkbox = (CheckBox) findViewById(R.id.checkbox);
        tvHint = (TextView) findViewById(R.id.tv_hint);

        tvClick = (TextView) findViewById(R.id.tv_click);//公约1
        // setFlags replaces the whole flag set with underline only, so the next line has to turn
        // anti-aliasing back on; swapping the two lines would lose it. A layout without tv_click
        // makes getPaint throw NullPointerException here.
        tvClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvClick.getPaint().setAntiAlias(true);//抗锯齿

        tvClickTwo = (TextView) findViewById(R.id.tv_click_two);

        tvClickTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvClickTwo.getPaint().setAntiAlias(true);//抗锯齿
    }
}
