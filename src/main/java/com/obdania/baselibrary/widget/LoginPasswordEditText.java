/*
 * A compound view: the constructors inflate a layout holding an icon and an input field into this
 * LinearLayout and expose both through getters. setPasswordMode switches the field between masked
 * and plain text. Each constructor stores the context before calling initView, which needs it, so
 * the child views exist as soon as construction ends.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdania.baselibrary.R;

/**
 * 左边一个图标，右边一个输入框（可设为密码输入）
 */
public class LoginPasswordEditText extends LinearLayout {
    /**
     * Kept only so initView can inflate the layout.
     */
    private Context mContext;
    private ImageView leftiv;
    private EditText eidttext;

    public ImageView getLeftiv() {
        return leftiv;
    }

    public EditText getEidttext() {
        return eidttext;
    }

    public LoginPasswordEditText(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LoginPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LoginPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * true hides the typed characters (password input), false shows them as plain text. The
     * cursor stays at the end of the text.
     */
    public void setPasswordMode(boolean passwordMode) {
        if (passwordMode) {
            // The password variation is combined with TYPE_CLASS_TEXT because the variation alone
            // names no input class.
            eidttext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            eidttext.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Setting the input type can move the cursor; this puts it back after the last character,
        // for example at index 6 for a six-character entry.
        eidttext.setSelection(eidttext.getText().length());
    }

    private void initView() {
        // Inflating with this as the root adds the layout's children to this view, so the lookups
        // below find them; a missing id leaves a getter returning null.
        LayoutInflater.from(mContext).inflate(R.layout.login_password_edit_text_layout, this);
        leftiv = (ImageView) findViewById(R.id.left_iv);
        eidttext = (EditText) findViewById(R.id.eidttext);
    }
}
