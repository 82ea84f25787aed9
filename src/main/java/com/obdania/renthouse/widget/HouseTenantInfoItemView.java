/*
 * A compound row widget that inflates a fixed tenant-info layout into itself and exposes its child
 * views so calling code can fill them in and wire them up. Each constructor stores the context and
 * then runs initView, which inflates the layout with this view as parent and caches the looked-up
 * children in fields. Callers then reach those children through the getters. The setters only swap
 * the cached reference and do not change what is on screen. No data binding or click handling
 * happens in this class.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * LinearLayout subclass whose content comes entirely from the inflated layout; the class adds no
 * drawing or measuring logic of its own.
 */
public class HouseTenantInfoItemView extends LinearLayout {
    /**
     * Cached child views, filled once in initView; each stays null if the inflated layout has no
     * view with the matching id.
     */
    private TextView doornumbertv;
    private SwitchButton doorswitchbtn;
    private TextView doornumberhint;
    private LinearLayout doorLayout;
    private ImageView callPhoneIv;
    private TextView tenantnametv;
    private Button clinkviewdeposit;
    private LinearLayout leftlinelayout;
    private Button seeelectroniccontract;
    private Button seeidcardnumber;
    private TextView idcardnumber;
    private TextView tenantphone;
    private TextView updatetv;
    private LinearLayout childLayout;
    private LinearLayout tenantnumlayout;
    private TextView tenantnum;
    private TextView tenantnumhint;
    private LinearLayout seeElectronicDepositLayout;

    /**
     * Returns the reference cached by initView, so repeated calls return the same view object
     * unless a setter has replaced it.
     */
    public LinearLayout getDoorLayout() {
        return doorLayout;
    }

    /**
     * Only replaces the cached field. The passed view is not added to this layout, and the old one
     * stays in the hierarchy, so later getter calls may return a view that is not on screen.
     */
    public void setDoorLayout(LinearLayout doorLayout) {
        this.doorLayout = doorLayout;
    }

    public LinearLayout getChildLayout() {
        return childLayout;
    }

    public void setChildLayout(LinearLayout childLayout) {
        this.childLayout = childLayout;
    }

    public LinearLayout getSeeElectronicDepositLayout() {
        return seeElectronicDepositLayout;
    }

    public void setSeeElectronicDepositLayout(LinearLayout seeElectronicDepositLayout) {
        this.seeElectronicDepositLayout = seeElectronicDepositLayout;
    }

    public LinearLayout getLeftlinelayout() {
        return leftlinelayout;
    }

    public void setLeftlinelayout(LinearLayout leftlinelayout) {
        this.leftlinelayout = leftlinelayout;
    }

    public Button getClinkviewdeposit() {
        return clinkviewdeposit;
    }

    public void setClinkviewdeposit(Button clinkviewdeposit) {
        this.clinkviewdeposit = clinkviewdeposit;
    }

    public SwitchButton getDoorswitchbtn() {
        return doorswitchbtn;
    }

    public void setDoorswitchbtn(SwitchButton doorswitchbtn) {
        this.doorswitchbtn = doorswitchbtn;
    }

    public TextView getDoornumberhint() {
        return doornumberhint;
    }

    public void setDoornumberhint(TextView doornumberhint) {
        this.doornumberhint = doornumberhint;
    }

    public TextView getDoornumbertv() {
        return doornumbertv;
    }

    public void setDoornumbertv(TextView doornumbertv) {
        this.doornumbertv = doornumbertv;
    }

    public ImageView getCallPhoneIv() {
        return callPhoneIv;
    }

    public void setCallPhoneIv(ImageView callPhoneIv) {
        this.callPhoneIv = callPhoneIv;
    }

    public TextView getTenantnametv() {
        return tenantnametv;
    }

    public void setTenantnametv(TextView tenantnametv) {
        this.tenantnametv = tenantnametv;
    }

    public TextView getTenantnumhint() {
        return tenantnumhint;
    }

    public void setTenantnumhint(TextView tenantnumhint) {
        this.tenantnumhint = tenantnumhint;
    }

    public TextView getTenantnum() {
        return tenantnum;
    }

    public void setTenantnum(TextView tenantnum) {
        this.tenantnum = tenantnum;
    }

    public LinearLayout getTenantnumlayout() {
        return tenantnumlayout;
    }

    public void setTenantnumlayout(LinearLayout tenantnumlayout) {
        this.tenantnumlayout = tenantnumlayout;
    }

    public TextView getUpdatetv() {
        return updatetv;
    }

    public void setUpdatetv(TextView updatetv) {
        this.updatetv = updatetv;
    }

    public TextView getTenantphone() {
        return tenantphone;
    }

    public void setTenantphone(TextView tenantphone) {
        this.tenantphone = tenantphone;
    }

    public TextView getIdcardnumber() {
        return idcardnumber;
    }

    public void setIdcardnumber(TextView idcardnumber) {
        this.idcardnumber = idcardnumber;
    }

    public Button getSeeidcardnumber() {
        return seeidcardnumber;
    }

    public void setSeeidcardnumber(Button seeidcardnumber) {
        this.seeidcardnumber = seeidcardnumber;
    }

    public Button getSeeelectroniccontract() {
        return seeelectroniccontract;
    }

    public void setSeeelectroniccontract(Button seeelectroniccontract) {
        this.seeelectroniccontract = seeelectroniccontract;
    }

    /**
     * Context passed to the constructor, kept because initView needs it to obtain a
     * LayoutInflater.
     */
    private Context mContext;

    /**
     * Constructor for creating the view in code; the context is saved before initView because
     * inflation reads mContext.
     */
    public HouseTenantInfoItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Constructor used when the view is declared in XML; attrs go only to LinearLayout and are not
     * read here.
     */
    public HouseTenantInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Style-aware variant that follows the same two steps as the other constructors.
     */
    public HouseTenantInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Runs from every constructor and is protected, so a subclass may override it; such an
     * override runs before that subclass's own field initializers have been applied.
     */
    protected void initView() {
        // Passing this as root attaches the inflated content as children of this view and returns
        // this view, so the lookups below search only this widget's own subtree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.house_tenant_info_item, this);
        // Each cast must match the element type declared in the layout; a mismatch throws
        // ClassCastException during construction, while a missing id leaves the field null instead
        // of failing.
        doornumbertv = (TextView)view.findViewById(R.id.door_number_tv);
        doornumberhint = (TextView)view.findViewById(R.id.door_number_hint);
        // SwitchButton comes from the kyleduo switchbutton library, so the layout must declare
        // that widget class for this cast to succeed.
        doorswitchbtn = (SwitchButton)view.findViewById(R.id.door_switch_btn);
        clinkviewdeposit = (Button)view.findViewById(R.id.clink_view_deposit);
        leftlinelayout = (LinearLayout)view.findViewById(R.id.left_line_layout);
        seeelectroniccontract = (Button)view.findViewById(R.id.see_electronic_contract);
        seeidcardnumber = (Button)view.findViewById(R.id.see_idcard_number);
        idcardnumber = (TextView)view.findViewById(R.id.idcard_number);
        tenantphone = (TextView)view.findViewById(R.id.tenantphone);
        updatetv = (TextView)view.findViewById(R.id.update_tv);
        tenantnumlayout = (LinearLayout)view.findViewById(R.id.tenant_num_layout);
        tenantnum = (TextView)view.findViewById(R.id.tenant_num);
        tenantnumhint = (TextView)view.findViewById(R.id.tenant_num_hint);
        tenantnametv = (TextView)view.findViewById(R.id.tenant_name_tv);
        callPhoneIv = (ImageView)view.findViewById(R.id.call_phone_iv);
        seeElectronicDepositLayout = (LinearLayout)view.findViewById(R.id.see_electronic_deposit_layout);
        doorLayout = (LinearLayout)view.findViewById(R.id.door_layout);
        // Both containers are exposed whole, so callers may add views to them or toggle their
        // visibility; nothing in this class adds children to them.
        childLayout = (LinearLayout)view.findViewById(R.id.child_layout);
    }
}
