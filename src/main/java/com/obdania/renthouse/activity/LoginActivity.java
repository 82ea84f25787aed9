/*
 * Restores the remembered account and password into the form and checks that both are filled
 * before asking the presenter to log in. On a successful result it rewrites the remember settings
 * from the current checkbox states. The ILoginView methods setErooer, showProgress,
 * dismissProgress and getLoginResult are the paths by which outcomes reach this screen.
 */
package com.obdania.renthouse.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.iview.ILoginView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.presenter.LoginPresenter;

/**
 * 登录: account and password go to LoginPresenter; a success stores the token and the user row,
 * then opens the main screen.
 */
public class LoginActivity extends ToolbarBaseActivity<LoginPresenter> implements ILoginView, View.OnClickListener {
    private EditText loginAccount;
    private EditText loginPassword;
    private CheckBox rememberAccount;
    private CheckBox rememberPassword;
    private TextView loginError;

    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        loginAccount = (EditText) findViewById(R.id.login_account);
        loginPassword = (EditText) findViewById(R.id.login_password);
        rememberAccount = (CheckBox) findViewById(R.id.login_remember_account);
        rememberPassword = (CheckBox) findViewById(R.id.login_remember_password);
        loginError = (TextView) findViewById(R.id.login_error);
        // The checkboxes are restored first because the two checks below read them to decide
        // whether to fill the fields.
        rememberAccount.setChecked(SystemPreferences.getBoolean(AppConfig.RememberAccounts, false));
        rememberPassword.setChecked(SystemPreferences.getBoolean(AppConfig.RememberPassword, false));
        if (rememberAccount.isChecked()) {
            loginAccount.setText(SystemPreferences.getString(AppConfig.AccountsKey));
        }
        if (rememberPassword.isChecked()) {
            loginPassword.setText(SystemPreferences.getString(AppConfig.PasswordKey));
        }
        ((Button) findViewById(R.id.login_btn)).setOnClickListener(this);
        findViewById(R.id.login_forget_pass).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the forgotten-password link and the login button get this listener, so any other id
        // here is the login button.
        if (v.getId() == R.id.login_forget_pass) {
            ForgetPassActivity.toForgetPassActivity(mActivity);
            return;
        }
        // The account is trimmed but the password is not, so spaces typed in a password are sent
        // as they are. An account made only of spaces counts as empty.
        String account = loginAccount.getText().toString().trim();
        String password = loginPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            setErooer("请输入账号");
        } else if (TextUtils.isEmpty(password)) {
            setErooer("请输入密码");
        } else {
            presenter.login(account, password);
        }
    }

    @Override
    public void setErooer(String msg) {
        // The message goes both to the inline error label and to a toast.
        loginError.setText(msg);
        toastShow(msg);
    }

    @Override
    public void getLoginResult(UserBean userBean) {
        SystemPreferences.save(AppConfig.RememberAccounts, rememberAccount.isChecked());
        SystemPreferences.save(AppConfig.RememberPassword, rememberPassword.isChecked());
        // An unchecked box saves an empty string, which overwrites any earlier value. So unticking
        // a box forgets that value at the next successful login.
        SystemPreferences.save(AppConfig.AccountsKey, rememberAccount.isChecked() ? loginAccount.getText().toString().trim() : "");
        SystemPreferences.save(AppConfig.PasswordKey, rememberPassword.isChecked() ? loginPassword.getText().toString() : "");
        // The token and user are stored before the main screen opens. finish then keeps Back from
        // returning to login.
        RentHouseApplication.getInstance().setToken(userBean.getToken());
        RentHouseApplication.getInstance().setUserBean(userBean);
        MainActivity.toMainActivity(mActivity);
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void setNotStatusBar() {

    }
}
