/*
 * Collects a room's rental details (layout, area, lease type, rent, deposit, utility costs,
 * contract dates and billing day) into a ContractBean. The bean is either passed in by the caller
 * or created empty, and it is handed back through setResult once the toolbar OK item passes
 * validation. initPresenter obtains the bean, then init builds the pickers and listeners, and
 * setViewValuse runs last so stored values replace the defaults. Pickers and text watchers keep
 * derived fields in step: deposit follows rent times the chosen deposit multiple, the end date
 * follows the start date plus the term, and the term follows an end date picked directly. The flag
 * isOnclickTimePickerexpirationDateOfContract tells the term watcher whether a change to the term
 * text should recompute the end date, and checkRoomInfoView copies the form back into the bean.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.SystemUtils;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.LeftTextViewRightEditView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.utils.AppRentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AddRoomInfoActivity extends ToolbarBaseActivity {
    @BindView(R.id.add_room_toolbar)
    Toolbar addRoomToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //room
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rent_money)
    EditText rentMoney;
    //apartment
    @BindView(R.id.apartment_hint)
    TextView apartmentHint;
    @BindView(R.id.apartment_layout)
    RelativeLayout apartmentLayout;
    @BindView(R.id.apartment)
    TextView apartment;
    //acreage
    @BindView(R.id.acreage_hint)
    TextView acreageHint;
    @BindView(R.id.acreage_layout)
    RelativeLayout acreageLayout;
    @BindView(R.id.acreage)
    EditText acreage;
    //lease_type_hint
    @BindView(R.id.lease_type_hint)
    TextView leaseTypeHint;
    @BindView(R.id.lease_type_layout)
    RelativeLayout leaseTypeLayout;
    @BindView(R.id.lease_type)
    TextView leaseType;
    //rent_money_hint
    @BindView(R.id.rent_money_hint)
    TextView rentMoneyHint;
    @BindView(R.id.rent_money_layout)
    RelativeLayout rentMoneyLayout;
    //cost
    @BindView(R.id.costElectric)
    LeftTextViewRightEditView costElectric;
    @BindView(R.id.costWater)
    LeftTextViewRightEditView costWater;
    @BindView(R.id.costTv)
    LeftTextViewRightEditView costTv;
    @BindView(R.id.costInternet)
    LeftTextViewRightEditView costInternet;
    @BindView(R.id.costPm)
    LeftTextViewRightEditView costPm;
    @BindView(R.id.costDescription)
    EditText costDescription;
    //合同
    @BindView(R.id.term)
    LeftTextViewRightEditView term;
    @BindView(R.id.deposit_form)
    TextView depositForm;
    @BindView(R.id.deposit_form_layout)
    RelativeLayout depositFormLayout;
    @BindView(R.id.deposit)
    EditText deposit;
    @BindView(R.id.addroom_contract_date)
    TextView contractDate;
    @BindView(R.id.contract_date_layout)
    RelativeLayout contractDateLayout;
    @BindView(R.id.expiration_date_of_contract)
    TextView expirationDateOfContract;
    @BindView(R.id.expiration_date_of_contract_layout)
    RelativeLayout expirationDateOfContractLayout;
    @BindView(R.id.bill_start_end_date)
    TextView billStartEndDate;
    @BindView(R.id.bill_start_end_date_layout)
    RelativeLayout billStartEndDateLayout;
    @BindView(R.id.the_monthly_rent_hint)
    TextView theMonthlyRentHint;
    @BindView(R.id.the_monthly_rent)
    TextView theMonthlyRent;
    @BindView(R.id.the_monthly_rent_layout)
    RelativeLayout theMonthlyRentLayout;
    //押金
    @BindView(R.id.deposit_layout)
    RelativeLayout depositLayout;
    @BindView(R.id.deposit_hint)
    TextView depositHint;
    @BindView(R.id.deposit_form_hint)
    TextView depositFormHint;
    //合同到期日
    @BindView(R.id.expiration_date_of_contract_hint)
    TextView expirationDateOfContractHint;
    //起租日期
    @BindView(R.id.contract_date_hint)
    TextView contractDateHint;

    /**
     * Labels for the apartment picker, loaded from a string array; the picker's selected index is
     * read straight out of this list.
     */
    private List<String> apartments;
    private List<String> depositFormArray;
    /**
     * Strings "1" to "28". Index i holds day i + 1, so a billing day d is displayed from index d -
     * 1.
     */
    private List<String> monthlyRent;
    /**
     * Lease-type labels; the bean's rent type is a 0-based index into this list.
     */
    private List<String> lease;
    //pickers
    protected OptionsPickerView optionsLeaseType;
    protected OptionsPickerView optionsApartment;
    protected OptionsPickerView optionsDeposit;
    protected OptionsPickerView optionsPickerMonthlyRent;
    protected TimePickerView timePickerContractDate;// 合同起始时间
    protected TimePickerView timePickerBillStartEndDate;// 账单日 起始时间
    protected TimePickerView timePickerexpirationDateOfContract;// 合同截止日

    /**
     * The bean being edited. Every picker listener, the watchers and checkRoomInfoView write into
     * it, and it is what the OK item returns.
     */
    private ContractBean addRoomInfoContractBean;

    /**
     * Extra key used both for the incoming bean and for the bean in the result intent.
     */
    public static final String addRoomInfoKey = "addRoomInfoKey";
    /**
     * Also passed as the result code in setResult, so a caller sees 1001 both as the request and
     * as the result code.
     */
    public static final int requestCode = 1001;

    /**
     * Starts the screen with no bean and no result expected, so initPresenter builds a fresh bean.
     */
    public static void toAddRoomInfoActivity(Context context) {
        Intent intent = new Intent(context, AddRoomInfoActivity.class);
        context.startActivity(intent);
    }
    /**
     * The context must be an Activity because it is cast in order to start for a result; the bean
     * travels as a Serializable extra read back by getSerializableExtra.
     */
    public static void toAddRoomInfoActivity(Context context, ContractBean bundle) {
        Intent intent = new Intent(context, AddRoomInfoActivity.class);
        intent.putExtra(addRoomInfoKey, bundle);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_room_info_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.houes_info_details), addRoomToolbar, toolbarTitle);
        // The OK item validates the form and, only on success, returns the bean and closes the
        // screen.
        addRoomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.toolbar_ok:
                        boolean valid;
                        try {
                            // checkRoomInfoView writes fields into the bean as it checks them, so
                            // a failed check can leave the bean partly updated, but that bean is
                            // not returned.
                            valid = checkRoomInfoView();
                        } catch (NumberFormatException e) {
                            // a cost such as a lone "." is not a number, so the form stays open
                            valid = false;
                        }
                        if(valid){
                            Intent intent = new Intent();
                            intent.putExtra(addRoomInfoKey,addRoomInfoContractBean);
                            // The result code is requestCode rather than RESULT_OK, so the caller
                            // must test for 1001.
                            setResult(requestCode,intent);
                            finish();
                        }
                        break;
                }
                return false;
            }
        });
        // The bean is taken from the intent when present; this must happen before init, whose
        // listeners and default reads dereference it.
        if (getIntent() != null) {
            addRoomInfoContractBean = (ContractBean) getIntent().getSerializableExtra(addRoomInfoKey);
        }
        // A new bean gets deposit type -1 to mark that no deposit form is chosen yet; init then
        // turns that into 1.
        if(addRoomInfoContractBean == null){
            addRoomInfoContractBean = new ContractBean();
            addRoomInfoContractBean.setDepositType(-1);
        }
        init();
    }

    /**
     * Builds each picker and watcher, then calls setViewValuse last so a stored bean overwrites
     * the defaults set here, such as billing day 5 and today's start date.
     */
    public void init() {
        //初始化房型选择器
        optionsApartment = new OptionsPickerView(mActivity);
        // Arrays.asList returns a fixed-size list backed by the resource array.
        apartments = Arrays.asList(getResources().getStringArray(R.array.apartment_array));
        AppRentUtils.initOptionsPickerViewNotListener(optionsApartment, apartments, removeLastChar(getString(R.string.apartment_layout)), "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                apartment.setText(apartments.get(options1));
                if(addRoomInfoContractBean!= null){
                    addRoomInfoContractBean.setHouseLayout(apartments.get(options1));
                }
            }
        });
        // Shows the stored layout at once; setViewValuse repeats this only when the value is
        // non-empty.
        if(addRoomInfoContractBean!= null){
            apartment.setText(addRoomInfoContractBean.getHouseLayout());
        }


        //初始化租赁方式选择器
        optionsLeaseType = new OptionsPickerView(mActivity);
        lease = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
        AppRentUtils.initOptionsPickerViewNotListener(optionsLeaseType, lease, removeLastChar(getString(R.string.lease_type)), "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                leaseType.setText(lease.get(options1));
                // The rent type is stored as the picker's 0-based index, not as the label.
                addRoomInfoContractBean.setRentType(options1);

            }
        });
        // Reads the label by index, so the bean's rent type must lie within 0 to lease.size() - 1
        // for a new or a passed bean.
        leaseType.setText(lease.get(addRoomInfoContractBean.getRentType()));
        //初始化押金方式选择器
        optionsDeposit = new OptionsPickerView(mActivity);
        depositFormArray = Arrays.asList(getResources().getStringArray(R.array.deposit_form_array));
        AppRentUtils.initOptionsPickerViewNotListener(optionsDeposit, depositFormArray, removeLastChar(getString(R.string.deposit_form)), "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The deposit-form index picks a multiple of the rent: 1 copies the rent, 2
                // doubles it and 3 triples it. For example, rent "1500" with index 2 gives deposit
                // "3000". Any other index, or an empty rent, leaves the deposit as typed.
                addRoomInfoContractBean.setDepositType(options1);
                depositForm.setText(depositFormArray.get(options1));
                String rentText = rentMoney.getText().toString();
                switch (options1) {
                    case 1:
                        if(!TextUtils.isEmpty(rentText)){
                            deposit.setText(rentText);
                        }
                        break;
                    case 2:
                        if(!TextUtils.isEmpty(rentText)){
                            int dep=Integer.parseInt(rentText) ;
                            deposit.setText(2*dep+"");
                        }
                        break;
                    case 3:
                        if(!TextUtils.isEmpty(rentText)){
                            int dep=Integer.parseInt(rentText) ;
                            deposit.setText(3*dep+"");
                        }
                        break;
                }
            }
        });
        // The -1 placed on a new bean becomes 1, so by default the deposit equals one month's
        // rent.
        if(addRoomInfoContractBean.getDepositType()<0) {
            addRoomInfoContractBean.setDepositType(1);
        }
        // Moves the picker wheel to the stored deposit form so it opens on the current choice.
        optionsDeposit.setSelectOptions(addRoomInfoContractBean.getDepositType());
        depositForm.setText(depositFormArray.get(addRoomInfoContractBean.getDepositType()));
        //初始化起租日选择器
        timePickerContractDate = new com.obdania.baselibrary.pickerview.TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerContractDate.setTime(new Date());
        timePickerContractDate.setCyclic(false);
        timePickerContractDate.setTitle(removeLastChar(getString(R.string.contract_date)));
        timePickerContractDate.setCancelable(true);
        timePickerContractDate.setOnTimeSelectListener(new com.obdania.baselibrary.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                contractDate.setText(RentDateUtils.getTime(date));
                billStartEndDate.setText(RentDateUtils.getTime(date));
                if(!TextUtils.isEmpty(term.getRightEdit().getText().toString())){
                    int  termMonths = Integer.parseInt(term.getRightEdit().getText().toString());
                    if( termMonths > 0){
                        String eDate = RentDateUtils.getHouseAppDate(RentDateUtils.getTime(date), termMonths);
                        expirationDateOfContract.setText(eDate);
                        addRoomInfoContractBean.setEndDate(eDate);
                    }
                }
            }
        });
        //账单起始日
        timePickerBillStartEndDate = new com.obdania.baselibrary.pickerview.TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerBillStartEndDate.setTime(new Date());
        timePickerBillStartEndDate.setCyclic(false);
        timePickerBillStartEndDate.setTitle(removeLastChar(getString(R.string.bill_start_end_date)));
        timePickerBillStartEndDate.setCancelable(true);
        timePickerBillStartEndDate.setOnTimeSelectListener(new com.obdania.baselibrary.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The bill start date must lie between the contract start and end dates,
                // inclusive. compareDate's -1 is treated as "earlier than" and 1 as "later than".
                // A date is refused only when it is before the start or after the end.
                if (TextUtils.isEmpty(contractDate.getText().toString())
                        && TextUtils.isEmpty(expirationDateOfContract.getText().toString())) {
                    toastShow("请选择合同起租日");
                } else if (RentDateUtils.compareDate(RentDateUtils.getTime(date), contractDate.getText().toString(), "yyyy-MM-dd") == -1) {
                    toastShow("账单日必须大于等于合同起租日");
                } else if (RentDateUtils.compareDate(RentDateUtils.getTime(date), expirationDateOfContract.getText().toString(), "yyyy-MM-dd") == 1) {
                    toastShow("账单日必小于等于合同起结束日");
                } else {
                    billStartEndDate.setText(RentDateUtils.getTime(date));
                }

            }
        });
        // For a bean whose isNenewContractBean is true the bill start row is hidden. The same flag
        // also blocks the start-date picker and stops the rent watcher from rewriting the deposit.
        if(!addRoomInfoContractBean.isNenewContractBean()){
            billStartEndDateLayout.setVisibility(View.VISIBLE);
        }else {
            billStartEndDateLayout.setVisibility(View.GONE);
        }

        //初始化合同截止日选择器
        timePickerexpirationDateOfContract = new com.obdania.baselibrary.pickerview.TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        // This check runs before setViewValuse fills the view, so a stored end date from the bean
        // is only shown later; the picker's opening date comes from whatever the view holds now.
        if(!TextUtils.isEmpty(expirationDateOfContract.getText().toString())){
            timePickerexpirationDateOfContract.setTime(RentDateUtils.getStringToDate(expirationDateOfContract.getText().toString()));
        }else{
            timePickerexpirationDateOfContract.setTime(new Date());
        }
        timePickerexpirationDateOfContract.setCyclic(false);
        timePickerexpirationDateOfContract.setTitle(removeLastChar(getString(R.string.expiration_date_of_contract)));
        timePickerexpirationDateOfContract.setCancelable(true);
        timePickerexpirationDateOfContract.setOnTimeSelectListener(new com.obdania.baselibrary.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The end date must be strictly after the start date; the same day or an earlier
                // one is refused with a toast.
                if (RentDateUtils.compareDate(RentDateUtils.getTime(date), contractDate.getText().toString(), "yyyy-MM-dd") != 1) {
                    toastShow("合同到期日必须大于合同起租日");
                } else {
                    expirationDateOfContract.setText(RentDateUtils.getTime(date));
                    addRoomInfoContractBean.setEndDate(expirationDateOfContract.getText().toString());
                    String startDate = contractDate.getText().toString();
                    String endDate = expirationDateOfContract.getText().toString();
                    // The flag is set before the term is written, so the term watcher does not
                    // recompute the end date from the derived month count and overwrite the date
                    // just picked.
                    isOnclickTimePickerexpirationDateOfContract = true;
                    term.getRightEdit().setText(RentDateUtils.getNewTerm2(startDate,endDate)+"");
                }
            }
        });
        //初始化每月出账日选择器
        optionsPickerMonthlyRent = new OptionsPickerView(mActivity);
        monthlyRent = new ArrayList<>();
        // Only days 1 to 28 are offered, so the billing day exists in every month.
        for (int i = 1; i <= 28; i++) {
            monthlyRent.add(String.valueOf(i));
        }
        // Index 4 is day 5, the default for a contract that has no billing day yet;
        // setViewValuse shows a stored one.
        theMonthlyRent.setText(monthlyRent.get(4));
        // A billing day of 0 or below is replaced by day 5, taken from index 4.
        if(addRoomInfoContractBean != null && addRoomInfoContractBean.getBillingDay() <= 0){
            addRoomInfoContractBean.setBillingDay(Integer.parseInt(monthlyRent.get(4)));
        }
        AppRentUtils.initOptionsPickerViewNotListener(optionsPickerMonthlyRent, monthlyRent, removeLastChar(getString(R.string.the_monthly_rent)), "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                theMonthlyRent.setText(monthlyRent.get(options1));
                // The stored billing day is the day number, that is, the index plus 1.
                addRoomInfoContractBean.setBillingDay(Integer.parseInt(monthlyRent.get(options1)));
            }
        });

        deposit.setHint(getString(R.string.please_fill_in, removeLastChar(getString(R.string.deposit))));

        costWater.getLeftTv().setText("水费单价(元/立方)：");
        costWater.getRightEdit().setHint(R.string.input);
        // Each cost field gets a decimal keypad. The text is parsed with Float.parseFloat only
        // when OK is pressed.
        costWater.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costElectric.getLeftTv().setText("电费单价(元/度)：");
        costElectric.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costElectric.getRightEdit().setHint(R.string.input);
        costTv.getLeftTv().setText("电视费(元/月)：");
        costTv.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costTv.getRightEdit().setHint(R.string.input);
        costInternet.getLeftTv().setText("宽带费(元/月)：");
        costInternet.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costInternet.getRightEdit().setHint(R.string.input);
        costPm.getLeftTv().setText("其他费用(元/月)：");
        costPm.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        costPm.getRightEdit().setHint(R.string.input);

        term.getLeftTv().setText("租期（月）：");
        // Numbers only and at most two digits, so the term is 0 to 99 months. Integer.parseInt in
        // the watchers can then succeed, and "0" or "00" is skipped by the termMonths > 0 checks.
        term.getRightEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        term.getRightEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        term.getRightEdit().setHint(R.string.input);

        // While the term field has focus, typing drives the end date (flag false). Once focus
        // leaves, the flag turns true so later writes to the term do not change the end date.
        term.getRightEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isOnclickTimePickerexpirationDateOfContract = false;
                } else {
                    isOnclickTimePickerexpirationDateOfContract = true;
                }
            }
        });
        term.getRightEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the term is typed with a start date present, the end date becomes start
                // plus the term in months and is stored. The bill date falls back to the start
                // date only when the bean has none; an existing bill date is kept.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(contractDate.getText().toString()) && !isOnclickTimePickerexpirationDateOfContract) {
                        String sDate = contractDate.getText().toString();
                        int  termMonths = Integer.parseInt(s.toString());
                        if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(s) && termMonths > 0) {
                            String eDate = RentDateUtils.getHouseAppDate(sDate, termMonths);
                            expirationDateOfContract.setText(eDate);
                            if(TextUtils.isEmpty(addRoomInfoContractBean.getBillDate())){
                                billStartEndDate.setText(contractDate.getText().toString());
                                addRoomInfoContractBean.setBillDate(contractDate.getText().toString());
                            }else {
                                addRoomInfoContractBean.setBillDate(addRoomInfoContractBean.getBillDate());
                            }
                            addRoomInfoContractBean.setEndDate(eDate);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the deposit at the chosen multiple of the rent as the rent is typed; for example,
        // rent "2000" with deposit type 3 gives "6000". Type 1 copies the text as it is.
        rentMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!addRoomInfoContractBean.isNenewContractBean()){
                    String rentString= rentMoney.getText().toString();
                    switch (addRoomInfoContractBean.getDepositType()) {
                        case 1:
                            if(!TextUtils.isEmpty(s)){
                                deposit.setText(s);
                            }
                            break;
                        case 2:
                            if(!TextUtils.isEmpty(s)){
                                int dep=Integer.parseInt(rentString) ;
                                deposit.setText(2*dep+"");
                            }
                            break;
                        case 3:
                            if(!TextUtils.isEmpty(s)){
                                int dep=Integer.parseInt(rentString) ;
                                deposit.setText(3*dep+"");
                            }
                            break;
                    }
                }
            }
        });
        setViewValuse();
    }


    /**
     * Checks layout, area, rent, deposit and start date in that order. It stops at the first empty
     * field with a toast, plus an error mark on the text fields, and returns false.
     */
    protected boolean checkRoomInfoView() {
        String apartmentString=  apartment.getText().toString();
        if(TextUtils.isEmpty(apartmentString)){
            toastShow("请选择户型");
            return false;
        }else {
            addRoomInfoContractBean.setHouseLayout(apartmentString);
        }

        String acreageString = acreage.getText().toString();
        if (TextUtils.isEmpty(acreageString)) {
            acreage.setError("请填写面积");
            toastShow("请填写面积");
            return false;
        }else {
            // Area, rent and deposit are stored as whole numbers parsed with Integer.parseInt.
            addRoomInfoContractBean.setHouseArea(Integer.parseInt(acreageString));
        }
        String rent_money = rentMoney.getText().toString();
        if (TextUtils.isEmpty(rent_money)) {
            rentMoney.setError("请输入金额");
            toastShow("请输入金额");
            return false;
        }else {
            addRoomInfoContractBean.setRent(Integer.parseInt(rent_money));
        }
        String depositString = deposit.getText().toString();
        if (TextUtils.isEmpty(depositString)) {
            deposit.setError("请输入押金");
            toastShow("请输入押金");
            return false;
        }else {
            addRoomInfoContractBean.setDeposit(Integer.parseInt(depositString));
        }
        String startDateString =contractDate.getText().toString();
        if (TextUtils.isEmpty(startDateString)) {
            contractDate.setError("请选择起租时间");
            toastShow("请选择起租时间");
            return false;
        }else {
            addRoomInfoContractBean.setStartDate(startDateString);
        }
        // The bill date and the costs are optional: each is stored only when non-empty, so
        // clearing a field keeps whatever the bean held before.
        if(!TextUtils.isEmpty(billStartEndDate.getText().toString())){
            addRoomInfoContractBean.setBillDate(billStartEndDate.getText().toString());
        }
        if(!TextUtils.isEmpty(costWater.getRightEdit().getText().toString())){
            addRoomInfoContractBean.setCostWater(Float.parseFloat(costWater.getRightEdit().getText().toString()));
        }
        if(!TextUtils.isEmpty(costElectric.getRightEdit().getText().toString())){
            addRoomInfoContractBean.setCostElectric(Float.parseFloat(costElectric.getRightEdit().getText().toString()));
        }
        if(!TextUtils.isEmpty(costTv.getRightEdit().getText().toString())){
            addRoomInfoContractBean.setCostTv(Float.parseFloat(costTv.getRightEdit().getText().toString()));
        }
        if(!TextUtils.isEmpty(costInternet.getRightEdit().getText().toString())){
            addRoomInfoContractBean.setCostInternet(Float.parseFloat(costInternet.getRightEdit().getText().toString()));
        }
        if(!TextUtils.isEmpty(costPm.getRightEdit().getText().toString())){
            addRoomInfoContractBean.setCostPm(Float.parseFloat(costPm.getRightEdit().getText().toString()));
        }
        if(!TextUtils.isEmpty(costDescription.getText().toString())){
            addRoomInfoContractBean.setCostDescription(costDescription.getText().toString());
        }

        return true;
    }

    /**
     * Copies the bean into the views. Zero or empty values are skipped so the defaults set in init
     * remain.
     */
    private void setViewValuse() {
        if(addRoomInfoContractBean!=null){

            if(!TextUtils.isEmpty(addRoomInfoContractBean.getHouseLayout())){
                apartment.setText(addRoomInfoContractBean.getHouseLayout());
            }
            if(addRoomInfoContractBean.getHouseArea()>0){
                acreage.setText(String.valueOf(addRoomInfoContractBean.getHouseArea()));
            }
            if(addRoomInfoContractBean.getRentType()>=0){
                // Rent type is the 0-based index into lease, as the picker stores it.
                leaseType.setText(lease.get(addRoomInfoContractBean.getRentType()));
            }
            if(addRoomInfoContractBean.getRent()>0){
                // The form parses the rent as a whole number.
                rentMoney.setText((int) addRoomInfoContractBean.getRent()+"");
            }
            if(addRoomInfoContractBean.getCostWater()>0){
                costWater.getRightEdit().setText(addRoomInfoContractBean.getCostWater()+"");
            }
            if(addRoomInfoContractBean.getCostElectric()>0){
                costElectric.getRightEdit().setText(addRoomInfoContractBean.getCostElectric() + "");
            }
            if(addRoomInfoContractBean.getCostTv()>0){
                costTv.getRightEdit().setText(addRoomInfoContractBean.getCostTv() + "");
            }
            if(addRoomInfoContractBean.getCostInternet()>0){
                costInternet.getRightEdit().setText(addRoomInfoContractBean.getCostInternet()+"");
            }
            if(addRoomInfoContractBean.getCostPm()>0){
                costPm.getRightEdit().setText(addRoomInfoContractBean.getCostPm()+"");
            }
            if(!TextUtils.isEmpty(addRoomInfoContractBean.getCostDescription())){
                costDescription.setText(addRoomInfoContractBean.getCostDescription());
            }
            // The deposit type is an index into depositFormArray, so the label matches what the
            // picker would show.
            if(addRoomInfoContractBean.getDepositType()>=0){
                depositForm.setText(depositFormArray.get(addRoomInfoContractBean.getDepositType()));
            }
            // This runs after the rent is written. Writing the rent fires the rent watcher, which
            // may reset the deposit to a multiple, so a stored deposit is restored here.
            if(addRoomInfoContractBean.getDeposit()>0){
                deposit.setText(addRoomInfoContractBean.getDeposit()+"");
            }
            if(!TextUtils.isEmpty(addRoomInfoContractBean.getStartDate())){
                contractDate.setText(addRoomInfoContractBean.getStartDate());
            }else {
                // With no stored start date, the form falls back to today and a 12-month term.
                setCreatTerm();
            }
            // A stored end date replaces the one setCreatTerm computed.
            if(!TextUtils.isEmpty(addRoomInfoContractBean.getEndDate())){
                expirationDateOfContract.setText(addRoomInfoContractBean.getEndDate());
            }
            // Any exception while deriving the term from the stored dates is only printed, and the
            // term field keeps its previous text.
            try {
                if(!TextUtils.isEmpty(addRoomInfoContractBean.getStartDate()) && !TextUtils.isEmpty(addRoomInfoContractBean.getEndDate())){
                    // Writing the term fires the term watcher. The flag is set first so the
                    // watcher keeps the stored end date set just above.
                    isOnclickTimePickerexpirationDateOfContract = true;
                    term.getRightEdit().setText(RentDateUtils.getNewTerm2(addRoomInfoContractBean.getStartDate(),addRoomInfoContractBean.getEndDate())+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Billing day 5, for example, is shown from index 4.
            if(addRoomInfoContractBean.getBillingDay()>0){
                theMonthlyRent.setText(monthlyRent.get(addRoomInfoContractBean.getBillingDay()-1));
            }
            if(!TextUtils.isEmpty(addRoomInfoContractBean.getBillDate())){
                billStartEndDate.setText(addRoomInfoContractBean.getBillDate());
            }

        }
    }

    /**
     * Sets the start date to today and the term to "12". Writing "12" fires the term watcher while
     * the flag is still false, so it computes the end date, defaults the bill date to the start
     * date when the bean has none, and stores the end date. The next line then sets the same end
     * date in the view.
     */
    protected void setCreatTerm() {
        contractDate.setText(RentDateUtils.getTime(new Date()));
        term.getRightEdit().setText("12");
        expirationDateOfContract.setText(RentDateUtils.getHouseAppDate(contractDate.getText().toString(), 12));
    }

    /**
     * True means term text changes leave the end date alone, because the end date was picked
     * directly or the term field lost focus. False means term edits recompute the end date. It
     * starts false, which setCreatTerm relies on.
     */
    private boolean isOnclickTimePickerexpirationDateOfContract = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the toolbar_ok item that the listener in initPresenter handles.
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Each row hides the soft keyboard before showing its picker. The bill date is bound to the
     * bill_start_end_date view, not to its layout row.
     */
    @OnClick({R.id.apartment_layout ,R.id.lease_type_layout,R.id.deposit_form_layout,R.id.contract_date_layout,R.id.expiration_date_of_contract_layout,R.id.the_monthly_rent_layout,R.id.bill_start_end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.apartment_layout:
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(optionsApartment);
                break;
            //租赁类型
            case R.id.lease_type_layout:
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(optionsLeaseType);
                break;
            case R.id.deposit_form_layout:
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(optionsDeposit);
                break;
            case R.id.contract_date_layout:
                SystemUtils.closeSoftInput(mActivity);
                // The start date cannot be changed for a bean whose isNenewContractBean is true.
                if(!addRoomInfoContractBean.isNenewContractBean() ){
                    timePickerContractDate.show();
                }
                break;
            case R.id.expiration_date_of_contract_layout:
                SystemUtils.closeSoftInput(mActivity);
                // The end-date and bill-date pickers both compare against the start date, so they
                // open only once a start date is shown.
                if (TextUtils.isEmpty(contractDate.getText().toString())) {
                    toastShow("请选择合同起租日");
                } else {
                    if(timePickerexpirationDateOfContract!=null){
                        timePickerexpirationDateOfContract.show();
                    }
                }
                break;
            case R.id.the_monthly_rent_layout:
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(optionsPickerMonthlyRent);
                break;
            case R.id.bill_start_end_date:
                SystemUtils.closeSoftInput(mActivity);
                if (TextUtils.isEmpty(contractDate.getText().toString())) {
                    toastShow("请选择合同起租日");
                } else {
                    if(timePickerBillStartEndDate!=null){
                        timePickerBillStartEndDate.show();
                    }
                }
                break;
        }
    }
}
