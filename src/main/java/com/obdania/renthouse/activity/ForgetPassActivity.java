/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * types it in, and on a match moves on to NewPassActivity with the phone and code. initPresenter
 * creates a ForgetPassPresenter with this activity as its view. The presenter answers through
 * sendVerify, which stores a hash of the sent code, and setError, which shows a Snackbar. One
 * click listener serves both buttons and checks the phone format first. A 60-second CountDownTimer
 * locks the send button after each request, and onDestroy cancels it.
 */
package com.obdania.renthouse.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.IForgetPassView;
import com.obdania.renthouse.presenter.ForgetPassPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ForgetPassActivity extends ToolbarBaseActivity<ForgetPassPresenter> implements IForgetPassView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.forget_pass_toolbar)
    Toolbar forgetPassToolbar;
    @BindView(R.id.forget_pass_phone)
    EditText forgetPassPhone;
    @BindView(R.id.forget_pass_code)
    EditText forgetPassCode;
    @BindView(R.id.validation_code_btn)
    TextView validationCodeBtn;
    @BindView(R.id.forget_pass_next)
    Button forgetPassNext;
    /**
     * Set only by sendVerify and null until the presenter calls back, so before a successful send
     * the next button rejects every code.
     */
    private String hashCode;
    private String phone;


    /**
     * Static entry point that needs only a Context; no extras are passed.
     */
    public static void toForgetPassActivity(Context context) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.forget_pass_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The activity registers with the application and sets up its toolbar before the presenter
        // is created and initialised.
        RentHouseApplication.getInstance().addActivity(this);
        initToolBarAsHome(getString(R.string.forget_pass_title), forgetPassToolbar, toolbarTitle);

        presenter = new ForgetPassPresenter(this, this);
        presenter.init();

    }
    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void sendVerify(String hashCode) {
        this.hashCode = hashCode;
    }

    @Override
    public void setError(String error) {
        // Presenter errors are anchored to the phone field, the same anchor used by the local
        // validation messages.
        Snackbar.make(forgetPassPhone, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void initView() {
        validationCodeBtn.setOnClickListener(onClickListener);
        forgetPassNext.setOnClickListener(onClickListener);
        // Runtime permission checks only exist from API 23, so older versions skip this block; a
        // check result other than 0 (PERMISSION_GRANTED) marks the permission as missing.
        if (Build.VERSION.SDK_INT >= 23) {
            int readPhoneState = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int receiveSMS = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int readSMS = checkSelfPermission(Manifest.permission.READ_SMS);
            int readContacts = checkSelfPermission(Manifest.permission.READ_CONTACTS);
            int readSdcard = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // request code carries one bit per missing permission
            int requestCode = 0;
            List<String> permisions = new ArrayList<String>();
            // Example: with only RECEIVE_SMS and READ_SMS missing, requestCode becomes 0x2 | 0x4 =
            // 6 and the list holds those two permissions in that order.
            if (readPhoneState != 0) {
                requestCode |= 0x00000001;
                permisions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (receiveSMS != 0) {
                requestCode |= 0x00000002;
                permisions.add(Manifest.permission.RECEIVE_SMS);
            }
            if (readSMS != 0) {
                requestCode |= 0x00000004;
                permisions.add(Manifest.permission.READ_SMS);
            }
            if (readContacts != 0) {
                requestCode |= 0x00000008;
                permisions.add(Manifest.permission.READ_CONTACTS);
            }
            if (readSdcard != 0) {
                requestCode |= 0x00000010;
                permisions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // requestCode is positive exactly when some bit was set, so nothing is requested when
            // all five permissions are already granted.
            if (requestCode > 0) {
                String[] strings = new String[permisions.size()];
                requestPermissions(permisions.toArray(strings), requestCode);
            }
        }
    }

    private static final int RETRY_INTERVAL = 60;
    private boolean ready;
    private int time = RETRY_INTERVAL;
    private String country = "+86";
    private Timer timer = new Timer();
    private TimeCount timeCount;
    /**
     * Shared by the send and next buttons; each branch re-reads the phone field and stops at the
     * first failed check with a Snackbar.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.validation_code_btn:
                    phone = forgetPassPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.accounts_title, Snackbar.LENGTH_SHORT).show();
                    } else if (!VerificationUtils.matcherPhoneNum(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.mobile_error, Snackbar.LENGTH_SHORT).show();
                    } else {
                        phone = forgetPassPhone.getText().toString();
                        // The countdown starts right after the request is issued, without waiting
                        // for the presenter's answer, so the button locks whether or not sending
                        // succeeds.
                        presenter.sendVerify("", phone, "SPSW");
                        // 60,000 ms in total, with a tick every 1,000 ms.
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }
                    break;
                case R.id.forget_pass_next:
                    phone = forgetPassPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.accounts_title, Snackbar.LENGTH_SHORT).show();
                    } else if (!VerificationUtils.matcherPhoneNum(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.mobile_error, Snackbar.LENGTH_SHORT).show();
                    } else {
                        String code = forgetPassCode.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            Snackbar.make(forgetPassPhone, R.string.validation_code_null, Snackbar.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(hashCode) || !hashCode.equalsIgnoreCase(CipherUtils.md5L(code))) {
                            Snackbar.make(forgetPassPhone, "验证码错误", Snackbar.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(ForgetPassActivity.this, NewPassActivity.class);
                            // The phone and the plain code travel under the keys "phonekey" and
                            // "Verify_Code_KEY", so the receiving screen must read the same
                            // strings.
                            intent.putExtra("phonekey", phone);
                            intent.putExtra("Verify_Code_KEY", code);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no tick or finish callback touches
        // validationCodeBtn after the screen is gone; timeCount stays null until the first send.
        timer.cancel();
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }


    /**
     * Inner (non-static) so its callbacks can reach validationCodeBtn; it holds a reference to the
     * activity until cancelled or finished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            validationCodeBtn.setText("重新验证");
            validationCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            validationCodeBtn.setClickable(false);
            // Integer division truncates: with 42,700 ms left the label shows 42 seconds.
            validationCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }
    }
}
