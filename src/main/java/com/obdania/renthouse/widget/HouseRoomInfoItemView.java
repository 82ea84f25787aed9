/*
 * Inflates a room-info layout into itself, finds its text views and LabeText rows, and gives the
 * cost, term and bill-date rows fixed label text. It fills in no values; callers reach each child
 * through its getter and set the text themselves. Each constructor runs the same setup, so the
 * children are ready as soon as the view is built.
 */
package com.obdania.renthouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.widget.LabeText;
import com.obdania.renthouse.R;

/**
 * @Description: 公寓房间信息
 */
public class HouseRoomInfoItemView extends LinearLayout {
    /**
     * Used only by initView to get a LayoutInflater; each constructor sets it first.
     */
    private Context mContext;
    private TextView apartmentLayoutTv;
    private TextView updateRoomInfoTv;
    private TextView acreageTv;
    private TextView leaseModeTv;
    private TextView rentMoneyTv;
    private TextView depositTv;
    private TextView depositFormTv;
    private TextView rentTimeTv;
    private TextView expirationDateOfContractTv;
    /**
     * Held apart from nextTimeRentTv: this is the surrounding LinearLayout, found under its own
     * id, so the row and its text can be handled separately.
     */
    private LinearLayout nextTimeRentLayout;
    private TextView nextTimeRentTv;
    private LabeText costWater;
    private LabeText costElectric;
    private LabeText costTv;
    private LabeText costInternet;
    private LabeText costPm;
    private TextView costDescription;
    private LabeText termLableText;

    public LabeText getBillStartEndDate() {
        return billStartEndDate;
    }

    /**
     * Like every setter in this class, it only replaces the field. The row on screen stays the one
     * found in initView and is not swapped out, so after this call the getter can return a view
     * that is not in this layout.
     */
    public void setBillStartEndDate(LabeText billStartEndDate) {
        this.billStartEndDate = billStartEndDate;
    }

    private LabeText billStartEndDate;//账单开始结算日期

    /**
     * The label of this row is already set by initView, so callers need not set it again.
     */
    public LabeText getCostWater() {
        return costWater;
    }

    public void setCostWater(LabeText costWater) {
        this.costWater = costWater;
    }

    public LabeText getCostElectric() {
        return costElectric;
    }

    public void setCostElectric(LabeText costElectric) {
        this.costElectric = costElectric;
    }

    public LabeText getCostTv() {
        return costTv;
    }

    public void setCostTv(LabeText costTv) {
        this.costTv = costTv;
    }

    public LabeText getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(LabeText costInternet) {
        this.costInternet = costInternet;
    }

    public LabeText getCostPm() {
        return costPm;
    }

    public void setCostPm(LabeText costPm) {
        this.costPm = costPm;
    }

    public TextView getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(TextView costDescription) {
        this.costDescription = costDescription;
    }

    public LabeText getTermLableText() {
        return termLableText;
    }

    public void setTermLableText(LabeText termLableText) {
        this.termLableText = termLableText;
    }

    public TextView getApartmentLayoutTv() {
        return apartmentLayoutTv;
    }

    public void setApartmentLayoutTv(TextView apartmentLayoutTv) {
        this.apartmentLayoutTv = apartmentLayoutTv;
    }

    public TextView getUpdateRoomInfoTv() {
        return updateRoomInfoTv;
    }

    public void setUpdateRoomInfoTv(TextView updateRoomInfoTv) {
        this.updateRoomInfoTv = updateRoomInfoTv;
    }

    public TextView getAcreageTv() {
        return acreageTv;
    }

    public void setAcreageTv(TextView acreageTv) {
        this.acreageTv = acreageTv;
    }

    public TextView getLeaseModeTv() {
        return leaseModeTv;
    }

    public void setLeaseModeTv(TextView leaseModeTv) {
        this.leaseModeTv = leaseModeTv;
    }

    public TextView getRentMoneyTv() {
        return rentMoneyTv;
    }

    public void setRentMoneyTv(TextView rentMoneyTv) {
        this.rentMoneyTv = rentMoneyTv;
    }

    public TextView getDepositTv() {
        return depositTv;
    }

    public void setDepositTv(TextView depositTv) {
        this.depositTv = depositTv;
    }

    public TextView getDepositFormTv() {
        return depositFormTv;
    }

    public void setDepositFormTv(TextView depositFormTv) {
        this.depositFormTv = depositFormTv;
    }

    public TextView getRentTimeTv() {
        return rentTimeTv;
    }

    public void setRentTimeTv(TextView rentTimeTv) {
        this.rentTimeTv = rentTimeTv;
    }

    public TextView getExpirationDateOfContractTv() {
        return expirationDateOfContractTv;
    }

    public void setExpirationDateOfContractTv(TextView expirationDateOfContractTv) {
        this.expirationDateOfContractTv = expirationDateOfContractTv;
    }

    public LinearLayout getNextTimeRentLayout() {
        return nextTimeRentLayout;
    }

    public void setNextTimeRentLayout(LinearLayout nextTimeRentLayout) {
        this.nextTimeRentLayout = nextTimeRentLayout;
    }

    public TextView getNextTimeRentTv() {
        return nextTimeRentTv;
    }

    public void setNextTimeRentTv(TextView nextTimeRentTv) {
        this.nextTimeRentTv = nextTimeRentTv;
    }

    /**
     * Each constructor stores the context before initView, since inflation needs it.
     */
    public HouseRoomInfoItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();

    }

    public HouseRoomInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public HouseRoomInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as root adds the layout's children to this view and returns this, which is
        // why the later lookups can call findViewById on this directly and still reach the same
        // children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.house_room_info_item, this);
        apartmentLayoutTv = (TextView) view.findViewById(R.id.apartment_layout_tv);
        updateRoomInfoTv = (TextView) view.findViewById(R.id.update_room_info_tv);
        acreageTv = (TextView) view.findViewById(R.id.acreage_tv);
        leaseModeTv = (TextView) view.findViewById(R.id.lease_mode_tv);
        rentMoneyTv = (TextView) view.findViewById(R.id.rent_money_tv);
        depositTv = (TextView) view.findViewById(R.id.deposit_tv);
        depositFormTv = (TextView) view.findViewById(R.id.deposit_form_tv);
        rentTimeTv = (TextView) view.findViewById(R.id.rent_time_tv);
        expirationDateOfContractTv = (TextView) view.findViewById(R.id.expiration_date_of_contract_tv);

        // The casts assume each id's view in the layout has the type named; a different type there
        // throws ClassCastException when the view is built.
        nextTimeRentLayout = (LinearLayout) view.findViewById(R.id.next_time_rent_layout);
        nextTimeRentTv = (TextView) view.findViewById(R.id.next_time_rent_tv);
        // The label text for these rows is set here in code through getTvLable and replaces any
        // text the layout gave that label; the value side is left for callers.
        costWater = (LabeText) findViewById(R.id.costWater);
        costWater.getTvLable().setText("水费单价(元/立方)：");
        costElectric = (LabeText) findViewById(R.id.costElectric);
        costElectric.getTvLable().setText("电费单价(元/度)：");
        costTv = (LabeText) findViewById(R.id.costTv);
        costTv.getTvLable().setText("电视费(元/月)：");
        costInternet = (LabeText) findViewById(R.id.costInternet);
        costInternet.getTvLable().setText("宽带费(元/月)：");
        costPm = (LabeText) findViewById(R.id.costPm);
        costPm.getTvLable().setText("其他费用(元/月)：");
        // costDescription is a plain TextView with no label set here, unlike the LabeText rows
        // around it.
        costDescription = (TextView) findViewById(R.id.costDescription);
        termLableText = (LabeText) findViewById(R.id.term_lable_text);
        termLableText.getTvLable().setText("租期(月)：");
        billStartEndDate = (LabeText) findViewById(R.id.bill_start_end_date);
        // Unlike the rows above, this label comes from a string resource rather than a literal, so
        // its text can vary with the app's resource configuration.
        billStartEndDate.getTvLable().setText(R.string
                .bill_start_end_date);
    }
}
