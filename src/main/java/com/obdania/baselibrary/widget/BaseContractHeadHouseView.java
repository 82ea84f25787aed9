/*
 * Inflates base_contract_head_house_view_layout into itself and keeps references to its title,
 * authentication, room number, controller, phone number and address widgets plus a call icon. Each
 * constructor stores the context first, because initView inflates with it, and then binds every
 * widget once by id. No text is filled in and no clicks are handled here; the getters expose each
 * widget so callers can populate it. The setters only swap stored references and change nothing on
 * screen.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 基础合同的房屋信息
 */

public class BaseContractHeadHouseView extends LinearLayout {
    private View view;

    /**
     * Protected so subclasses can use it. It is assigned in each constructor before initView runs.
     */
    protected Context mContext;
    private LinearLayout authenticationLayout;
    private TextView title;
    private TextView authentication;
    private TextView roomNum;
    private RelativeLayout controllerLayout;
    private TextView baseControllerHint;
    private TextView baseControllerTv;
    private RelativeLayout phoneNumberLayout;
    private TextView basePhoneNumberHint;
    private TextView basePhoneNumberTv;
    private TextView baseHouseAddressHint;
    private TextView baseHouseAddressTv;
    private ImageView callPhoneIcon;

    /**
     * No click listener is set on the icon here, so any tap handling has to be attached through
     * this getter.
     */
    public ImageView getCallPhoneIcon() {
        return callPhoneIcon;
    }

    /**
     * Replaces the reference only. The icon inflated from the layout stays where it is, and a view
     * passed in here is not added anywhere.
     */
    public void setCallPhoneIcon(ImageView callPhoneIcon) {
        this.callPhoneIcon = callPhoneIcon;
    }

    /**
     * After initView this returns this view itself, because inflate with a non-null root returns
     * that root.
     */
    public View getView() {
        return view;
    }

    /**
     * Changing this reference does not detach, replace or redraw the inflated layout.
     */
    public void setView(View view) {
        this.view = view;
    }

    public LinearLayout getAuthenticationLayout() {
        return authenticationLayout;
    }

    public void setAuthenticationLayout(LinearLayout authenticationLayout) {
        this.authenticationLayout = authenticationLayout;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getAuthentication() {
        return authentication;
    }

    public void setAuthentication(TextView authentication) {
        this.authentication = authentication;
    }

    public TextView getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(TextView roomNum) {
        this.roomNum = roomNum;
    }

    public RelativeLayout getControllerLayout() {
        return controllerLayout;
    }

    public void setControllerLayout(RelativeLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    public TextView getBaseControllerHint() {
        return baseControllerHint;
    }

    public void setBaseControllerHint(TextView baseControllerHint) {
        this.baseControllerHint = baseControllerHint;
    }

    public TextView getBaseControllerTv() {
        return baseControllerTv;
    }

    public void setBaseControllerTv(TextView baseControllerTv) {
        this.baseControllerTv = baseControllerTv;
    }

    public RelativeLayout getPhoneNumberLayout() {
        return phoneNumberLayout;
    }

    public void setPhoneNumberLayout(RelativeLayout phoneNumberLayout) {
        this.phoneNumberLayout = phoneNumberLayout;
    }

    public TextView getBasePhoneNumberHint() {
        return basePhoneNumberHint;
    }

    public void setBasePhoneNumberHint(TextView basePhoneNumberHint) {
        this.basePhoneNumberHint = basePhoneNumberHint;
    }

    public TextView getBasePhoneNumberTv() {
        return basePhoneNumberTv;
    }

    public void setBasePhoneNumberTv(TextView basePhoneNumberTv) {
        this.basePhoneNumberTv = basePhoneNumberTv;
    }

    public TextView getBaseHouseAddressHint() {
        return baseHouseAddressHint;
    }

    public void setBaseHouseAddressHint(TextView baseHouseAddressHint) {
        this.baseHouseAddressHint = baseHouseAddressHint;
    }

    public TextView getBaseHouseAddressTv() {
        return baseHouseAddressTv;
    }

    public void setBaseHouseAddressTv(TextView baseHouseAddressTv) {
        this.baseHouseAddressTv = baseHouseAddressTv;
    }

    /**
     * Code-only constructor. Like the two XML constructors, it inflates the layout at once, so
     * every widget exists as soon as construction returns.
     */
    public BaseContractHeadHouseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseContractHeadHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseContractHeadHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Each cast must match the widget type declared in the layout, or construction fails with
     * ClassCastException. An id absent from the layout leaves its field null, and the getter then
     * returns null.
     */
    private void initView() {
        // Passing this as root attaches the inflated children to this view, which is why the
        // unqualified findViewById calls below can find them.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_contract_head_house_view_layout, this);
        authenticationLayout = (LinearLayout) findViewById(R.id.authentication_layout);
        title = (TextView) findViewById(R.id.title);
        authentication = (TextView) findViewById(R.id.authentication);
        roomNum = (TextView) findViewById(R.id.room_num);
        controllerLayout = (RelativeLayout) findViewById(R.id.controller_layout);
        baseControllerHint = (TextView) findViewById(R.id.base_controller_hint);
        baseControllerTv = (TextView) findViewById(R.id.base_controller_tv);
        phoneNumberLayout = (RelativeLayout) findViewById(R.id.phone_number_layout);
        basePhoneNumberHint = (TextView) findViewById(R.id.base_phone_number_hint);
        basePhoneNumberTv = (TextView) findViewById(R.id.base_phone_number_tv);
        baseHouseAddressHint = (TextView) findViewById(R.id.base_house_address_hint);
        baseHouseAddressTv = (TextView) findViewById(R.id.base_house_address_tv);
        callPhoneIcon = (ImageView) findViewById(R.id.call_phone_icon);
    }
}
