package com.obdania.baselibrary.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * The dialog both pickers are shown in: at the bottom of the screen, with a title, a cancel
 * button that closes it and a confirm button that hands the choice on (returnData).
 */
abstract class BasePickerView {
    protected final View view;
    protected final Dialog dialog;
    private final TextView tvTitle;

    BasePickerView(Context context, int layoutResId) {
        view = LayoutInflater.from(context).inflate(layoutResId, null);
        tvTitle = (TextView) view.findViewById(R.id.pickerview_title);
        view.findViewById(R.id.pickerview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.pickerview_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Confirm: closes the dialog and reports the choice. */
    protected abstract void returnData();

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
