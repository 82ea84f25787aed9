/*
 * Shows the user's bank receiving account as a form of labelled inputs, with a save label in the
 * toolbar. Each resume asks the presenter for the accounts, and the first account returned fills
 * the bank fields. Presenter status codes switch the screen between the form, a loading spinner
 * and a tap-to-retry error text through showExitRoomEmpty. Save results close the screen on code
 * 100, and errorText is toasted in both cases.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.StringUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserRentAccountAcivityView;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.obdania.renthouse.presenter.UserRentAccountAcivityPresenter;
import com.obdania.renthouse.widget.EmptyOrErrorView;
import com.obdania.renthouse.widget.UserLableItemView;

import java.util.List;

/**
 * Uses the same presenter and view interface as UserReceivableAccountActivity; showSave, addReult
 * and dismissSave are not used by this screen.
 */
public class UserRentAccountAcivity extends ToolbarBaseActivity<UserRentAccountAcivityPresenter> implements IUserRentAccountAcivityView {

    public static void toUserRentAccountAcivity(Context context) {

        Intent intent = new Intent(context, UserRentAccountAcivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.user_rent_account_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bank_name_uliv)
    UserLableItemView bankNameUliv;
    @BindView(R.id.bank_account_uliv)
    UserLableItemView bankAccountUliv;
    @BindView(R.id.bank_number_uliv)
    UserLableItemView bankNumberUliv;
    @BindView(R.id.alipay_name_uliv)
    UserLableItemView alipayNameUliv;
    @BindView(R.id.alipay_number_uliv)
    UserLableItemView alipayNumberUliv;
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.right_lable)
    TextView rightLable;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_rent_account_layout;
    }


    @Override
    protected void initPresenter() {
        initToolBarAsHome(removeLastChar(getString(R.string.rent_account)), toolbar, toolbarTitle);
        presenter = new UserRentAccountAcivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {

        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(mActivity.getResources().getString(R.string.save));

        // Tapping save runs checkItemIsEmpty, which puts an error on the first required field that
        // is empty.
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (checkItemIsEmpty()) {
                }


            }
        });

        // Each row is set to mode 1012 and given a left label, a label colour and a hint for its
        // input.
        bankNameUliv.setMode(1012);
        bankNameUliv.getLefttv().setText("户名：");
        bankNameUliv.getLefttv().setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        bankNameUliv.getRightet().setHint("姓名");


        bankAccountUliv.setMode(1012);
        bankAccountUliv.getLefttv().setText("开户行：");
        bankAccountUliv.getLefttv().setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        bankAccountUliv.getRightet().setHint("银行名称");

        bankNumberUliv.setMode(1012);
        bankNumberUliv.getLefttv().setText("卡号：");
        bankNumberUliv.getLefttv().setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        // The card number input accepts only digits.
        bankNumberUliv.getRightet().setInputType(InputType.TYPE_CLASS_NUMBER);
        bankNumberUliv.getRightet().setHint("银行卡号");
        // The bottom line is hidden on the last row of each group, here and on the second account
        // row below.
        bankNumberUliv.getUserlablebootomline().setVisibility(View.GONE);

        alipayNameUliv.setMode(1012);
        alipayNameUliv.getLefttv().setText("户名：");
        alipayNameUliv.getLefttv().setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        alipayNameUliv.getRightet().setHint("姓名");

        alipayNumberUliv.setMode(1012);
        alipayNumberUliv.getLefttv().setText("帐号：");
        alipayNumberUliv.getLefttv().setTextColor(mActivity.getResources().getColor(R.color.color_646464));
        alipayNumberUliv.getRightet().setHint("帐号");

        // On every change to non-empty text, the second account input gets an error if
        // StringUtils.isChinese reports the text.
        alipayNumberUliv.getRightet().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (charSequence.length() > 0) {

                    if (StringUtils.isChinese(charSequence.toString())) {

                        alipayNumberUliv.getRightet().setError("帐号不能输入中文");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        alipayNumberUliv.getUserlablebootomline().setVisibility(View.GONE);

        // Loading mode with no button means the only retry is tapping the description text that
        // showExitRoomEmpty wires up.
        emptyOrErrorView.setMode(EmptyOrErrorView.LODING_MODE);
        emptyOrErrorView.setButtonVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fetch runs on every resume, so returning from another screen reloads the form.
        presenter.getReceivAccount(String.valueOf(RentHouseApplication.getInstance().getUid()));

    }

    @Override
    public void setRemtAccountDates(List<ReceivAccount> receivAccountList) {

        // Only the first account in the list is shown.
        ReceivAccount account = receivAccountList.get(0);

        setViewValues(account);

    }

    /**
     * Fills only the three bank inputs (name, deposit party and account value) from the account.
     */
    private void setViewValues(ReceivAccount account) {

        bankNameUliv.getRightet().setText(account.getAccountName());
        bankAccountUliv.getRightet().setText(account.getDepositParty());
        bankNumberUliv.getRightet().setText(account.getAccountValue());
    }

    @Override
    public void lodingRemtAccountResult(int resultCode, String errorText) {

        // This screen's own status handler is used instead of showEmpty, because it must also
        // toggle the form layout.
        showExitRoomEmpty(emptyOrErrorView, resultCode, errorText, "", new EmptyOrErrorView.EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.getReceivAccount(String.valueOf(RentHouseApplication.getInstance().getUid()));
            }
        });

    }

    @Override
    public void saveAccountResult(int resultCode, String errorText) {

        // Only code 100 closes the screen.
        if (resultCode == 100)
            finish();

        toastShow(errorText);
    }

    @Override
    public void showSave() {

    }

    @Override
    public void addReult(int resultCode, String errorText, int accountId) {

    }


    @Override
    public void dismissSave() {

    }

    /**
     * The form and the empty/error view are always shown one at a time: true shows the form, false
     * shows the empty view.
     */
    private void setViewVisibility(boolean isVisibility) {

        if (isVisibility) {
            bankLayout.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        } else {

            bankLayout.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a presenter status code to what is visible; unknown codes change nothing.
     */
    public void showExitRoomEmpty(final EmptyOrErrorView lvEmpty, int resultCode, String emptyTips, String nullDataTips, final EmptyOrErrorView.EmptyOrErrorViewListener orErrorViewListener) {
        switch (resultCode) {

            // On failure the form is hidden and the spinner is stopped, and a retry text is shown
            // whose click listener is replaced on each failure.
            case AppConfig.RESULT_FAIL:

                setViewVisibility(false);

                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();

                lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);

                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The retry asks for data first and then restores the spinner (only in
                        // loading mode) and hides the error text until the next status arrives.
                        orErrorViewListener.getDate();

                        if (lvEmpty.getMode() == EmptyOrErrorView.LODING_MODE) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });

                break;

            case AppConfig.RESULT_LODING:

                // In loading mode the spinner is shown and any error text is hidden; otherwise
                // hide is called on the indicator.
                if (lvEmpty.getMode() == EmptyOrErrorView.LODING_MODE) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();

                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;

            // Success shows the form and removes the empty view and its spinner.
            case AppConfig.RESULT_SUCCESS:
                setViewVisibility(true);
                lvEmpty.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();

                break;


            // Success with no data shows the form but does not touch the empty view's own
            // visibility or spinner.
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                setViewVisibility(true);
                break;

            default:

                break;
        }


    }

    // Returns true when the required name and card number fields are filled in.
    private boolean checkItemIsEmpty() {

        // The name is checked before the card number, and the method returns at the first empty
        // field, so only one error is shown per tap.
        String bankName = bankNameUliv.getRightet().getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            bankNameUliv.getRightet().setError(mActivity.getResources().getString(R.string.not_is_null, "户名"));
            return false;
        } else {

            String bankNumber = bankNumberUliv.getRightet().getText().toString();
            if (TextUtils.isEmpty(bankNumber)) {

                bankNumberUliv.getRightet().setError(mActivity.getResources().getString(R.string.not_is_null, "卡号"));
                return false;
            }

        }


        return true;
    }
}
