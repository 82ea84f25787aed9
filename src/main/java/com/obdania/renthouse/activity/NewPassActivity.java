/*
 * Lets the user set a new password after verification. The phone number and verification code
 * arrive as intent extras, the two password fields are checked against each other, and the
 * presenter submits the change. The presenter reports back through setResult, which sends the user
 * to log in again on success or shows the message otherwise, and through setNewpassProgress for
 * the spinner.
 */
package com.obdania.renthouse.activity;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.iview.INewPassView;
import com.obdania.renthouse.presenter.NewPassPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

/**
 * 密码重置
 */
public class NewPassActivity extends ToolbarBaseActivity<NewPassPresenter> implements INewPassView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.news_old_pass)
    LoginPasswordEditText newsOldPass;
    @BindView(R.id.new_pass)
    LoginPasswordEditText newPassword;
    @BindView(R.id.new_pass_next)
    Button newPassNext;
    @BindView(R.id.new_pass_toolbar)
    Toolbar newPassToolbar;
    /**
     * Both come from the launching intent in initPresenter and are passed unchanged to
     * submitNewPass.
     */
    private String phone;
    private String VerifyCode;
    @BindView(R.id.new_line_layout)
    LinearLayout newLineLayout;
    @BindView(R.id.newpass_progress)
    ProgressBar newpassProgress;


    @Override
    protected int getLayoutResId() {
        return R.layout.new_pass_activity_layout;
    }

    @Override
    protected void initPresenter() {
        RentHouseApplication.getInstance().addActivity(this);
        presenter = new NewPassPresenter(this, this);
        presenter.init();
        // If there is no intent, a short error snackbar is shown and the activity is asked to
        // finish; the field setup below still runs in that case.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phonekey");
            VerifyCode = getIntent().getStringExtra("Verify_Code_KEY");
        } else {
            Snackbar.make(newLineLayout, "\u7cfb\u7edf\u9519\u8bef", Snackbar.LENGTH_SHORT)
                    .show();
            finish();
        }

        // Both fields hide their left icon, get their own hint and start in password mode, so
        // input is masked.
        newsOldPass.getLeftiv().setVisibility(View.GONE);
        newsOldPass.getEidttext().setHint(R.string.new_pass_tv);
        newsOldPass.setPasswordMode(true);
        newPassword.getLeftiv().setVisibility(View.GONE);
        newPassword.getEidttext().setHint(R.string.new_pass2_tv);
        newPassword.setPasswordMode(true);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        initToolBarAsHome(getString(R.string.new_pass_title), newPassToolbar, toolbarTitle);
        newPassNext.setOnClickListener(onClickListener);
    }

    @Override
    public void setResult(boolean b, String msg) {
        // On success the user is sent back to the login flow; on failure only msg is shown and the
        // screen stays open.
        if (b) {
            AppRentUtils.restartLogin(this);
        } else {
            toastShow(msg);
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in order and stop at the first failure: an empty first field, then an
            // empty second field, then a mismatch, each shown as an error on a field. The request
            // is sent only when all checks pass and phone is non-empty, with an empty first
            // argument. With an empty phone, a valid entry does nothing.
            String pass = newsOldPass.getEidttext().getText().toString();
            String newPass = newPassword.getEidttext().getText().toString();
            if (TextUtils.isEmpty(pass)) {
                newsOldPass.getEidttext().setError(getString(R.string.new_pass_tv));
            } else if (TextUtils.isEmpty(newPass)) {
                newPassword.getEidttext().setError(getString(R.string.new_pass2_tv));
            } else if (!pass.equals(newPass)) {
                newPassword.getEidttext().setError(getString(R.string.old_as_newpass_tv));
            } else if (!TextUtils.isEmpty(phone)) {
                KLog.d("dlh", "-----phone--->" + phone);
                presenter.submitNewPass("", phone, VerifyCode, newPass);
            }
        }
    };

    @Override
    public void setNewpassProgress(int progress) {
        // progress is a View visibility constant such as View.VISIBLE or View.GONE, not a
        // percentage.
        newpassProgress.setVisibility(progress);
    }

}
