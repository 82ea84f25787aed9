/*
 * A dialog that inflates a layout with three editable fields and their labels, plus ok and cance
 * buttons, and caches them in private fields. It exposes none of these views and attaches no
 * listeners, so it only shows the layout and closes through standard Dialog behavior.
 */
package com.obdania.renthouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdania.renthouse.R;

public class ExitRoomInfoDetailsActivityDialog extends Dialog {

    private Context mContext;

    private TextView titletv;
    private Button ok;
    private Button cance;
    private EditText other;
    private TextView middletv2;
    private TextView lefttv2;
    private EditText shuidianfei;
    private TextView middletv1;
    private TextView lefttv1;
    private EditText objectdamagetv;
    private TextView middletv;
    private TextView lefttv;

    public ExitRoomInfoDetailsActivityDialog(Context context) {
        super(context);
        mContext = context;
        // 初始化View
        initView();
    }

    /**
     * The theme is handed to super before initView, so inflation uses it.
     */
    public ExitRoomInfoDetailsActivityDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // 初始化View
        initView();
    }

    protected ExitRoomInfoDetailsActivityDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        // 初始化View
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The ok and cance lookups are cast to Button, so those ids must be Button views in this
        // layout or the cast throws ClassCastException.
        setContentView(R.layout.exit_room_info_details_dialog_layout);
        titletv = (TextView) findViewById(R.id.title_tv);
        ok = (Button) findViewById(R.id.ok);
        cance = (Button) findViewById(R.id.cance);
        other = (EditText) findViewById(R.id.other);
        middletv2 = (TextView) findViewById(R.id.middle_tv_2);
        lefttv2 = (TextView) findViewById(R.id.left_tv_2);
        shuidianfei = (EditText) findViewById(R.id.shuidianfei);
        middletv1 = (TextView) findViewById(R.id.middle_tv_1);
        lefttv1 = (TextView) findViewById(R.id.left_tv_1);
        objectdamagetv = (EditText) findViewById(R.id.object_damage_tv);
        middletv = (TextView) findViewById(R.id.middle_tv);
        lefttv = (TextView) findViewById(R.id.left_tv);

    }


}
