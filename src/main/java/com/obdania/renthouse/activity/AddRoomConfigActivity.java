/*
 * Edits a FacilitieBean holding a room's facility list, extra free-text configuration and initial
 * water and electricity meter readings, and returns it to the caller. initPresenter takes the bean
 * from the launching intent or creates an empty one, then setViewValuse fills the widgets from it.
 * When the toolbar's OK item is pressed, check copies non-empty, positive input back into the same
 * bean, which is placed in the result intent before the screen finishes.
 */
package com.obdania.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.renthouse.R;
import com.obdania.renthouse.mode.Beans.FacilitieBean;
import com.obdania.renthouse.widget.HouseRoomConfigItemView;

public class AddRoomConfigActivity extends ToolbarBaseActivity {

    @BindView(R.id.add_roomConfig_toolbar)
    Toolbar addRoomConfigToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.room_config)
    HouseRoomConfigItemView roomConfig;
    @BindView(R.id.more_room_config)
    EditText moreRoomConfig;
    @BindView(R.id.init_water_meter_reading_tv)
    TextView initWaterMeterReadingTv;
    @BindView(R.id.init_water_meter_reading_edit)
    EditText initWaterMeterReadingEdit;
    @BindView(R.id.init_meter_reading_tv)
    TextView initMeterReadingTv;
    @BindView(R.id.init_meter_reading_edit)
    EditText initMeterReadingEdit;
    /**
     * Shared by initPresenter, setViewValuse and check; it is assigned only when getIntent() is
     * non-null, and check reads it without a null test.
     */
    private FacilitieBean facilitieBean;

    /**
     * Names the extra both for the bean passed in and for the bean returned in the result intent.
     */
    public static final String addRoomConfigKey = "addRoomConfigKey";
    /**
     * Used both as the request code when starting this screen and as the result code passed to
     * setResult.
     */
    public static final int requestCode = 1003;

    /**
     * Starts the screen with no bean and not for a result, so editing begins from an empty bean
     * and the result set on OK has no caller waiting for it.
     */
    public static void toAddRoomConfigActivity(Context context) {
        Intent intent = new Intent(context, AddRoomConfigActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; that activity gets
     * the edited bean back under request code 1003.
     */
    public static void toAddRoomConfigActivity(Context context, FacilitieBean contractBean) {
        Intent intent = new Intent(context, AddRoomConfigActivity.class);
        intent.putExtra(addRoomConfigKey, contractBean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_room_config_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.houes_info_details), addRoomConfigToolbar, toolbarTitle);
        roomConfig.setClickableAll(true);
        addRoomConfigToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the OK item is handled, and false is returned for every item.
                switch (item.getItemId()) {
                    case R.id.toolbar_ok:
                        // check must run before the bean goes into the intent so the returned
                        // object carries the user's edits.
                        check();
                        Intent intent = new Intent();
                        intent.putExtra(addRoomConfigKey, facilitieBean);
                        // The result code is 1003, not RESULT_OK, so the caller has to compare
                        // resultCode with requestCode to accept the bean.
                        setResult(requestCode, intent);
                        finish();
                        break;
                }
                return false;
            }
        });
        if (getIntent() != null) {
            facilitieBean = (FacilitieBean) getIntent().getSerializableExtra(addRoomConfigKey);
            // A missing extra gives a fresh empty bean, so setViewValuse and check always have an
            // object to work on when the intent exists.
            if (facilitieBean == null) {
                facilitieBean = new FacilitieBean();
            }
        }
        setViewValuse();
    }

    // 设置界面的值
    private void setViewValuse() {
        // Only meaningful values are shown: an empty list, empty text or a reading of 0 or less
        // leaves that widget untouched.
        if (facilitieBean != null) {
            if (facilitieBean.getList() != null && facilitieBean.getList().size() > 0) {
                roomConfig.setStringList(facilitieBean.getList());
            }
            if (!TextUtils.isEmpty(facilitieBean.getExtends())) {
                moreRoomConfig.setText(facilitieBean.getExtends());
            }
            if (facilitieBean.getRecordWater() > 0) {
                // Concatenating with an empty string turns the float into text, for example 12.5f
                // becomes "12.5" and 12f becomes "12.0".
                initWaterMeterReadingEdit.setText("" + facilitieBean.getRecordWater());
            }
            if (facilitieBean.getRecordElectric() > 0) {
                initMeterReadingEdit.setText("" + facilitieBean.getRecordElectric());
            }
        }
    }

    /**
     * Each field is overwritten only when the input is usable, so clearing a box keeps the bean's
     * old value rather than erasing it.
     */
    private void check() {
        if (!TextUtils.isEmpty(moreRoomConfig.getText().toString())) {
            facilitieBean.setExtends(moreRoomConfig.getText().toString());
        }
        if (roomConfig.getStringList() != null && roomConfig.getStringList().size() > 0) {
            facilitieBean.setList(roomConfig.getStringList());
        }
        // parseReading gates the write: "abc" gives 0 and "-3" gives -3, so both are skipped,
        // while "5" passes and is stored as 5.0. The second parseFloat on the same text cannot
        // throw once the gate has succeeded.
        if (!TextUtils.isEmpty(initMeterReadingEdit.getText().toString())
                && parseReading(initMeterReadingEdit.getText().toString()) > 0) {
            facilitieBean.setRecordElectric(Float.parseFloat(initMeterReadingEdit.getText().toString()));
        }
        if (!TextUtils.isEmpty(initWaterMeterReadingEdit.getText().toString())
                && parseReading(initWaterMeterReadingEdit.getText().toString()) > 0) {
            facilitieBean.setRecordWater(Float.parseFloat(initWaterMeterReadingEdit.getText().toString()));
        }
    }

    /**
     * Turns unparseable text into 0 instead of throwing, which makes it usable as a simple
     * "positive number?" test in check.
     */
    private static float parseReading(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated ok_menu items appear on the toolbar.
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    @Override
    protected void setNotStatusBar() {

    }
}
