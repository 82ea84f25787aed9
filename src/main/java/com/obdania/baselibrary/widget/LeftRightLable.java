/*
 * Two clickable labels inflated from left_right_lable that forward taps to a single
 * onLeftRightListener. A tap on left_lable calls onLeftListener, and a tap on right_lable calls
 * onRightListener. The click handlers are attached once in initView and read the listener field at
 * tap time, so the listener can be set, swapped or cleared at any point after construction. With
 * no listener set, taps do nothing.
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
 * 左右两个可点击的lable
 */

public class LeftRightLable extends LinearLayout {

    private View view;

    private Context mContext;
    private TextView leftLable;
    private TextView rightLable;
    private onLeftRightListener onLeftRightListener;

    public LeftRightLable.onLeftRightListener getOnLeftRightListener() {
        return onLeftRightListener;
    }

    public void setOnLeftRightListener(LeftRightLable.onLeftRightListener onLeftRightListener) {
        this.onLeftRightListener = onLeftRightListener;
    }

    public TextView getLeftLable() {
        return leftLable;
    }

    /**
     * Swapping the reference does not move the click handler, which stays on the label inflated in
     * initView.
     */
    public void setLeftLable(TextView leftLable) {
        this.leftLable = leftLable;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public TextView getRightLable() {
        return rightLable;
    }

    public void setRightLable(TextView rightLable) {
        this.rightLable = rightLable;
    }

    public LeftRightLable(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LeftRightLable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LeftRightLable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.left_right_lable, this);

        leftLable = (TextView) findViewById(R.id.left_lable);
        // The null check makes taps harmless before a listener is set or after it is cleared.
        leftLable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftRightListener != null) {
                    onLeftRightListener.onLeftListener();
                }

            }
        });
        rightLable = (TextView) findViewById(R.id.right_lable);
        rightLable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftRightListener != null) {
                    onLeftRightListener.onRightListener();
                }
            }
        });

    }

    /**
     * Neither method takes arguments, so the listener learns only which side was tapped, not the
     * view itself.
     */
    public interface onLeftRightListener {
        void onLeftListener();

        void onRightListener();
    }
}
