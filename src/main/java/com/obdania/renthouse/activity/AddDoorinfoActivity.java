/*
 * Edits a single door card number. The bean comes from the intent, or a new one is made, and its
 * number fills the field; saving needs non-blank input, writes the trimmed number into the bean
 * and returns the bean. The request code also travels as an extra, so the result code equals the
 * request code the caller used.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.mode.Beans.DoorInfoBean;

/**
 * 门禁卡信息: edits the tenant's door card number and hands the DoorInfoBean back under
 * AppConfig.DoorInfoBean_key with the result code it was started with.
 */
public class AddDoorinfoActivity extends ToolbarBaseActivity {
    private DoorInfoBean doorInfoBean;
    private EditText doorNumber;

    public static void toAddDoorinfoActivity(Activity activity, DoorInfoBean doorInfoBean, int requestCode) {
        Intent intent = new Intent(activity, AddDoorinfoActivity.class);
        intent.putExtra(AppConfig.DoorInfoBean_key, doorInfoBean);
        // Stored so the screen can answer with the same code as its result code.
        intent.putExtra(AppConfig.requestCode_key, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_door_info_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The layout is already set here, so the views are looked up directly; this screen has no
        // presenter.
        initToolBarAsHome("门禁信息", (Toolbar) findViewById(R.id.add_door_toolbar), (TextView) findViewById(R.id.toolbar_title));
        doorInfoBean = (DoorInfoBean) getIntent().getSerializableExtra(AppConfig.DoorInfoBean_key);
        if (doorInfoBean == null) {
            doorInfoBean = new DoorInfoBean();
        }
        doorNumber = (EditText) findViewById(R.id.add_door_number);
        doorNumber.setText(doorInfoBean.getDoorNumer());
        findViewById(R.id.add_door_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check: "  123 " is saved as "123", and input of only spaces
                // is rejected with a prompt.
                String number = doorNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    toastShow(getString(R.string.please_fill_in, "门禁卡号"));
                    return;
                }
                doorInfoBean.setDoorNumer(number);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.DoorInfoBean_key, doorInfoBean);
                // If the extra is absent, for example when started some other way, the result code
                // falls back to AppConfig.requestCode_DoorInfoBean.
                setResult(getIntent().getIntExtra(AppConfig.requestCode_key, AppConfig.requestCode_DoorInfoBean), intent);
                finish();
            }
        });
    }

    /**
     * Left empty: this screen does not change the status bar.
     */
    @Override
    protected void setNotStatusBar() {

    }
}
