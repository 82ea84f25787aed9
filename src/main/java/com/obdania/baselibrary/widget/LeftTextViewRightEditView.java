/*
 * A text on the left and an edit field on the right, inflated from left_tv_right_ev. initView
 * binds them by the ids rent_money_hint and rent_money, and callers reach them through getLeftTv
 * and getRightEdit.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 左边一个textview，右边一个edittext
 */

public class LeftTextViewRightEditView extends LinearLayout {
    private View view;

    private Context mContext;
    private TextView leftTv;
    private EditText rightEdit;

    public EditText getRightEdit() {
        return rightEdit;
    }

    public void setRightEdit(EditText rightEdit) {
        this.rightEdit = rightEdit;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public void setLeftTv(TextView leftTv) {
        this.leftTv = leftTv;
    }

    /**
     * The same object as this view once initView has inflated the layout into it.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public LeftTextViewRightEditView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LeftTextViewRightEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LeftTextViewRightEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Every constructor sets mContext before this call, because LayoutInflater.from needs it. If
     * rent_money is not an EditText, the cast throws ClassCastException during construction.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.left_tv_right_ev, this);

        leftTv = (TextView) findViewById(R.id.rent_money_hint);
        rightEdit = (EditText) findViewById(R.id.rent_money);
    }
}
