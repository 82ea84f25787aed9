/*
 * Screen for editing one text value of the user profile. A caller opens it with one of the static
 * starters, which put a title, a request code and an optional starting text into the intent and
 * start it for a result. initPresenter reads those extras to set the toolbar title and the initial
 * text, then creates the presenter. The save label sends the typed text as a UserBean nickname to
 * the presenter. The presenter's answer arrives in saveEditNick, which returns the text and closes
 * the screen only when the code is 100.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.iview.IEditNickActivityView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.presenter.EditNickPresenter;

/**
 * 用户资料修改 界面
 */

public class EditNickActivity extends ToolbarBaseActivity<EditNickPresenter> implements
        IEditNickActivityView {
    /**
     * Views filled by the butterknife binding from the layout returned by getLayoutResId.
     */
    @BindView(R.id.edit_nick_toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Starting text taken from the "update_content_key" extra in initPresenter; stays null when
     * the first starter was used.
     */
    String content;

    /**
     * Toolbar title from the intent; when it is empty, the title "修改" is used instead.
     */
    private String editNickTitle;

    /**
     * Request code read from the intent; getIntExtra falls back to 100 when the extra is missing.
     */
    private int code = 0;

    /**
     * context must be an Activity, because it is cast to start for a result; the same requestCode
     * is both stored as an extra and passed to startActivityForResult.
     */
    public static void toEditNickActivity(Context context, String tilte, int requestCode) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("UPDATE_CONTENT_TITLE_KEY", tilte);
        intent.putExtra("UPDATE_REQUESTCODE_KEY", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * Same as the first starter, but content also fills the edit field when the screen opens.
     */
    public static void toEditNickActivity(Context context, String tilte, int requestCode, String content) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("UPDATE_CONTENT_TITLE_KEY", tilte);
        intent.putExtra("UPDATE_REQUESTCODE_KEY", requestCode);
        intent.putExtra("update_content_key", content);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_nick_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The title falls back to "修改" both when the title extra is empty and when there is no
        // intent, so the toolbar is always set up before the presenter starts.
        if (getIntent() != null) {
            code = getIntent().getIntExtra("UPDATE_REQUESTCODE_KEY", 100);
            editNickTitle = getIntent().getStringExtra("UPDATE_CONTENT_TITLE_KEY");
            content = getIntent().getStringExtra("update_content_key");
            if (!TextUtils.isEmpty(editNickTitle)) {
                initToolBarAsHome(editNickTitle, toolbar, toolbarTitle);
            } else {
                initToolBarAsHome("修改", toolbar, toolbarTitle);
            }
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
            }
        } else {
            initToolBarAsHome("修改", toolbar, toolbarTitle);
        }
        // The activity is passed as both constructor arguments, as the context and as the
        // IEditNickActivityView that receives callbacks.
        presenter = new EditNickPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(R.string.save);
        // An empty field is ignored, so nothing is sent and no progress is shown; otherwise only
        // the nickname of a new UserBean is filled before updateUserInfo.
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    UserBean userBean = new UserBean();
                    userBean.setNickname(content);
                    presenter.updateUserInfo(userBean);
                }
            }
        });
    }

    @Override
    protected void setNotStatusBar() {
    }

    /**
     * Example: with code 100 and a message, the typed text is returned under "update_content_key"
     * with result code 100 (not RESULT_OK), the screen finishes and the message is shown. With any
     * other code, only the message appears and the screen stays open.
     */
    @Override
    public void saveEditNick(int code, String content) {
        if (code == 100) {
            String c = editText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("update_content_key", c);
            setResult(code, intent);
            finish();
            Snackbar.make(editText, content, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(editText, content, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown while the presenter submits the update; dismissProgress closes it.
     */
    @Override
    public void showProgress() {
        showProgressDialog("修改提交中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
