/*
 * Inflates delivery_mode_view_widget_layout into itself and binds a radio group with a cash button
 * and a transfer button, exposing them through getters. No option is checked or listened to here,
 * so the selection is whatever the layout declares until a caller changes it.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obdania.baselibrary.R;

/**
 * 交付方式
 */

public class DeliveryModeViewWidget extends LinearLayout {

    private View view;

    private Context mContext;
    private RadioGroup radioGroup;
    private RadioButton cashRadio;
    private RadioButton transferRadio;

    /**
     * Callers can read the choice with getCheckedRadioButtonId on this group, which returns -1
     * when nothing is checked.
     */
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public RadioButton getCashRadio() {
        return cashRadio;
    }

    public void setCashRadio(RadioButton cashRadio) {
        this.cashRadio = cashRadio;
    }

    public RadioButton getTransferRadio() {
        return transferRadio;
    }

    public void setTransferRadio(RadioButton transferRadio) {
        this.transferRadio = transferRadio;
    }

    public DeliveryModeViewWidget(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DeliveryModeViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DeliveryModeViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * view is this view after the inflate, so view.findViewById searches the same children as a
     * plain findViewById would.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.delivery_mode_view_widget_layout, this);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        cashRadio = (RadioButton) view.findViewById(R.id.cash_radio);
        transferRadio = (RadioButton) view.findViewById(R.id.transfer_radio);
    }
}
