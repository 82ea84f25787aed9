/*
 * Dialog for entering an amount and an optional remark. Cancel closes it, while submit checks that
 * the amount is filled in and passes both strings to a callback supplied by the caller. Submit
 * does not dismiss the dialog, so the callback decides when to close it. setSubmitBtnlistener must
 * be called before submit is pressed, since the listener is used without a null check.
 */
package com.obdania.renthouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renthouse.R;

/**
 * 已经解决
 */

public class AlreadySolvedBtnDialog extends Dialog {

    @BindView(R.id.cance_btn)
    Button canceBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.remark_info_edit)
    EditText remarkInfoEdit;

    private ClickSubmitBtnCallbacklistener submitBtnlistener;

    private Context mContext;

    public void setSubmitBtnlistener(ClickSubmitBtnCallbacklistener submitBtnlistener) {
        this.submitBtnlistener = submitBtnlistener;
    }

    public AlreadySolvedBtnDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AlreadySolvedBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected AlreadySolvedBtnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    public void initView() {
        setContentView(R.layout.already_solved_btnactivity_layout);
        // Binding must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cance_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cance_btn:
                dismiss();
                break;
            case R.id.submit_btn:
                String number = moneyEdit.getText().toString();
                String remarkInfo = remarkInfoEdit.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    String moneyHint = mContext.getResources().getString(R.string.maintenance_money_hint);
                    // The hint's last character is dropped and the rest fills the not_is_null
                    // message, so a hint "Amount:" becomes "Amount". The error shows on the field,
                    // and no callback is made.
                    moneyHint = moneyHint.substring(0, moneyHint.length() - 1);
                    String moneyError = mContext.getResources().getString(R.string.not_is_null, moneyHint);
                    moneyEdit.setError(moneyError);
                    break;
                }
                submitBtnlistener.onClickSubmitBtnCallback(number, remarkInfo);
                break;
            default:
                break;
        }
    }

    public interface ClickSubmitBtnCallbacklistener {
        /**
         * Receives the raw text of both fields. money is non-empty but is not checked to be a
         * number, and remarkInfo may be empty.
         */
        void onClickSubmitBtnCallback(String money, String remarkInfo);
    }
}
