/*
 * Lets the user change their password. Three masked fields take the old password and the new one
 * twice, and the save button validates them locally; only a form that passes is packed into a
 * UserBean and handed to EditUserPassPresenter. The answer arrives in result, which treats code
 * 100 as success and closes the screen, and otherwise shows the returned message. showProgress and
 * dismissProgress wrap the request in a progress dialog.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IEditUserPassView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.presenter.EditUserPassPresenter;

public class EditUserPassActivity extends ToolbarBaseActivity<EditUserPassPresenter> implements IEditUserPassView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_pass_toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_pass_tv)
    LoginPasswordEditText oldPassTv;
    @BindView(R.id.new_pass_tv)
    LoginPasswordEditText newPassTv;
    @BindView(R.id.new_pass2_tv)
    LoginPasswordEditText newPass2Tv;
    @BindView(R.id.edit_user_pass_save)
    Button editUserPassSave;


    public static void toEditUserPassActivity(Context context) {
        Intent intent = new Intent(context, EditUserPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_user_pass_layout;
    }

    @Override
    protected void initPresenter() {
        //设置toolbar
        initToolBarAsHome("修改密码", toolbar, toolbarTitle);
        // The activity serves as both context and view for the presenter, which must exist before
        // any save click reaches onClick.
        presenter = new EditUserPassPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // Each field is set up the same way: its left icon is hidden, its hint comes from the same
        // string its empty-field error uses, and its input is masked.
        oldPassTv.getLeftiv().setVisibility(View.GONE);
        oldPassTv.getEidttext().setHint(R.string.old_pass_tv);
        oldPassTv.setPasswordMode(true);
        newPassTv.getLeftiv().setVisibility(View.GONE);
        newPassTv.getEidttext().setHint(R.string.new_pass_tv);
        newPassTv.setPasswordMode(true);
        newPass2Tv.getLeftiv().setVisibility(View.GONE);
        newPass2Tv.getEidttext().setHint(R.string.new_pass2_tv);
        newPass2Tv.setPasswordMode(true);

    }

    @OnClick(R.id.edit_user_pass_save)
    public void onClick() {
        //验证数据正确
        if (check()) {
            UserBean userBean = new UserBean();
            // Only the new and old passwords are sent; the confirmation field serves only the
            // match check in check.
            userBean.setPassword(newPassTv.getEidttext().getText().toString());
            userBean.setPassword_old(oldPassTv.getEidttext().getText().toString());
            presenter.updataUserPass(userBean);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets a toast plus an inline
     * error on that field before false is returned. All the emptiness checks come first, so the
     * comparisons never see an empty field. For example, old abc with new abc fails the
     * same-password rule on the new field, while old abc, new xyz and confirm xy fail the match
     * rule on the confirmation field.
     */
    private boolean check() {
        String oldpass = oldPassTv.getEidttext().getText().toString();
        String newpass = newPassTv.getEidttext().getText().toString();
        String newpass2 = newPass2Tv.getEidttext().getText().toString();
        if (TextUtils.isEmpty(oldpass)) {
            toastShow(R.string.old_pass_tv);
            oldPassTv.getEidttext().setError(getString(R.string.old_pass_tv));
        } else if (TextUtils.isEmpty(newpass)) {
            toastShow(R.string.new_pass_tv);
            newPassTv.getEidttext().setError(getString(R.string.new_pass_tv));
        } else if (TextUtils.isEmpty(newpass2)) {
            toastShow(R.string.new_pass2_tv);
            newPass2Tv.getEidttext().setError(getString(R.string.new_pass2_tv));
        } else if (oldpass.equals(newpass)) {
            toastShow("新密码与旧密码相同");
            newPassTv.getEidttext().setError("新密码与旧密码相同");
        } else if (!newpass.equals(newpass2)) {
            toastShow("两次输入密码不相同");
            newPass2Tv.getEidttext().setError("两次输入密码不相同");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void result(int code, String msg) {
        if (code == 100) {
            toastShow("密码修改成功");
            finish();
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("修改密码中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
