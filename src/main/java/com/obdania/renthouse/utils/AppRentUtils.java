/*
 * Static helpers shared by the app's screens: they clear the stored login and relaunch the app,
 * style a TextView with a left icon, set up and show time and single-column option pickers, build
 * photo settings for the TakePhoto library, place a phone call after a permission check and a
 * confirm dialog, and turn codes into display strings. The picker helpers come in pairs. An init
 * method configures a picker and either writes the picked value into a TextView or passes it to a
 * caller's listener; a separate show method then displays it, so init must run first. No state is
 * kept between calls: everything lives in the arguments, the preferences store and the app
 * resources.
 */
package com.obdania.renthouse.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.db.UserBeanDao;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * app 工具类，专用于此app内的特殊性逻辑代码。
 */

public class AppRentUtils {

    /**
     * 重启应用
     *
     * @param mContext
     */
    public static void restartAppActivity(Context mContext) {
        // getLaunchIntentForPackage returns the intent the launcher uses for this package.
        // CLEAR_TOP makes an existing instance of that activity take over and drops the activities
        // above it in its task.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * 重启登陆页面
     *
     * @param mContext
     */
    public static void restartLogin(Context mContext) {
        //1.删除当前用户
        UserBeanDao.getInstance().delete(SystemPreferences.getInt("UID_KEY"));
        //2.删除Token
        SystemPreferences.remove("Authorization");
        //3.删除当前用户缓存
        SystemPreferences.remove("UID_KEY");
        //4.退出应用
        RentHouseApplication.getInstance().exit();
        // The user row is deleted first because it is looked up by the UID that step 3 removes
        // from preferences. After exit(), the launch activity starts again with no stored token or
        // UID.
        AppRentUtils.restartAppActivity(mContext);
    }

    /**
     * Sets the text, an optional left icon and the colour. drawableResId 0 clears every compound
     * drawable. textColor is a colour resource id, not a colour value. Returns the same TextView.
     */
    public static TextView setTextViewIcon(Context mContext, TextView textViewTv, String text, int drawableResId, int textColor) {
        // 设置字符串
        textViewTv.setText(text);
        // 0 means no icon. Clearing all four compound slots also removes any icon set on this view
        // earlier.
        if (drawableResId == 0) {
            textViewTv.setCompoundDrawables(null, null, null, null);
        } else {
            // 设置图标
            Drawable drawableLeft = mContext.getResources().getDrawable(drawableResId);
            // setCompoundDrawables draws only within the bounds already on the drawable, so they
            // are set to its minimum size here; without this the icon would not appear.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            textViewTv.setCompoundDrawables(drawableLeft, null, null, null);
        }
        // 设置颜色
        textViewTv.setTextColor(mContext.getResources().getColor(textColor));
        //设置间距
        textViewTv.setCompoundDrawablePadding(4);
        // The same view is returned so callers can chain further calls on it.
        return textViewTv;
    }

    /*初始化时间选择器*/
    public static void initTimePickerView(TimePickerView pvTime, String title, final TextView tvTime) {
        // The picker opens at the current moment each time it is set up. It is non-cyclic, so the
        // wheels stop at their ends instead of wrapping round.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        // An empty or null title leaves the picker's existing title untouched.
        if (!TextUtils.isEmpty(title)) {
            pvTime.setTitle(title);
        }
        pvTime.setCancelable(true);
        // The picked date is formatted with RentDateUtils.getTime and written straight into
        // tvTime. The picker is not shown here; call showTimePickerView afterwards.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(RentDateUtils.getTime(date));
            }
        });
    }

    /*初始化时间选择器*/
    public static void initTimePickerViewListener(TimePickerView  pvTime, String title,
                                                  TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // Same set-up as initTimePickerView, but the caller's listener receives the raw Date
        // instead of having it written into a TextView.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        if (!TextUtils.isEmpty(title)) {
            pvTime.setTitle(title);
        }
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
    }

    /**
     * 显示时间选择器
     *
     * @param timePickerView
     */
    public static void showTimePickerView(TimePickerView timePickerView) {
        // A null picker is ignored rather than throwing.
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * Fills a single-column option picker with the given strings, starts it on the first item and
     * writes the chosen string into textview.
     */
    public static void initOptionsPickerView(OptionsPickerView optionsPickerView,
                                             final List<String> list,
                                             final TextView textview, String title, String lableString) {

        final ArrayList<String> dataArrayList = new ArrayList<>();

        // The list is copied so the listener indexes a snapshot, and later changes to the caller's
        // list do not shift what a row maps to. A null list throws here.
        dataArrayList.addAll(list);

        // With an empty list or a null picker, nothing is configured and no listener is attached.
        if (dataArrayList.size() > 0 && optionsPickerView != null) {
            optionsPickerView.setPicker(dataArrayList);
            optionsPickerView.setSelectOptions(0);
            if (!TextUtils.isEmpty(title)) {
                optionsPickerView.setTitle(title);
            } else {
                // Unlike the time picker, an empty title is set explicitly to "", which clears any
                // earlier title; the label below is handled the same way.
                optionsPickerView.setTitle("");
            }

            optionsPickerView.setCyclic(false);
            if (!TextUtils.isEmpty(lableString)) {
                optionsPickerView.setLabels(lableString);
            } else {
                optionsPickerView.setLabels("");
            }
            // Only the first-level index is used. For a list ["A", "B"], picking the second row
            // gives options1 = 1 and writes "B".
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    textview.setText(dataArrayList.get(options1));
                }
            });
        }
    }

    /**
     * Same as initOptionsPickerView, except the caller's listener gets the selected indexes and
     * must map them back to list positions itself.
     */
    public static void initOptionsPickerViewNotListener(OptionsPickerView optionsPickerView,
                                                        final List<String> list,
                                                        String title, String lableString,
                                                        OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {

        final ArrayList<String> dataArrayList = new ArrayList<>();

        dataArrayList.addAll(list);

        if (dataArrayList.size() > 0 && optionsPickerView != null) {
            optionsPickerView.setPicker(dataArrayList);
            optionsPickerView.setSelectOptions(0);
            if (!TextUtils.isEmpty(title)) {
                optionsPickerView.setTitle(title);
            } else {
                optionsPickerView.setTitle("");
            }

            optionsPickerView.setCyclic(false);
            if (!TextUtils.isEmpty(lableString)) {
                optionsPickerView.setLabels(lableString);
            } else {
                optionsPickerView.setLabels("");
            }
            optionsPickerView.setOnoptionsSelectListener(onOptionsSelectListener);
        }
    }

    /**
     * 显示单选选择器
     *
     * @param optionsPickerView
     */
    public static void showOptionsPickerView(OptionsPickerView optionsPickerView) {
        // The isShowing check keeps a second tap from calling show on a picker that is already
        // open.
        if (optionsPickerView != null && !optionsPickerView.isShowing()) {
            optionsPickerView.show();
        }
    }

    /**
     * 门卡类型列表
     *
     * @return
     */
    public static ArrayList<String> getDoorTypes() {
        // A new one-entry list is built on every call, so callers may modify it freely.
        final ArrayList<String> typeArrayList = new ArrayList<>();
        typeArrayList.add("标准卡");
        return typeArrayList;
    }

    /**
     * 获取拍照所需要的图片地址
     *
     * @param rootDirctory
     * @return
     */
    public static Uri getImageUri(String rootDirctory) {
        // The path sits under the external storage root and is rootDirctory, then the current
        // millisecond count, then ".png". rootDirctory should end with a separator to act as a
        // folder: "rent/" gives rent/<millis>.png, while "rent" gives a file named
        // rent<millis>.png at the root.
        File file = new File(Environment.getExternalStorageDirectory(), rootDirctory + System.currentTimeMillis() + ".png");
        // Missing parent folders are created so that a file can later be written at this path.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public static CropOptions getCropOptions() {
        // Both sides come from the screen width, so the crop is square. On a 1080-pixel-wide
        // screen, the aspect is 1080:1080 and the output 1080×1080.
        int height = org.xutils.common.util.DensityUtil.getScreenWidth();
        int width = org.xutils.common.util.DensityUtil.getScreenWidth();
        boolean withWonCrop = true;

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        // true asks TakePhoto to use its own crop screen.
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }


    /**
     * 配置压缩
     *
     * @param takePhoto
     */
    public static void configCompress(TakePhoto takePhoto) {
        boolean showProgressBar = true;
        // 图片过大时再压缩，压缩后的图片大小 100 * 1024
        int mMaxSize = 100 * 1024;
        // 图片的像素超过mMaxPixel时，压缩后的图片的里元素最大值
        int mMaxPixel = 800;
        // 100 * 1024 gives a size cap of 102400 bytes, alongside a pixel limit of 800. The true
        // flag shows a progress bar while compression runs.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(mMaxSize).setMaxPixel(mMaxPixel).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }


    /**
     * call phone
     *
     * @param context
     * @param phone
     */
    public static void callPhone(final Activity context, final String phone) {
        //open the permission
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, new String[]{
                Manifest.permission.CALL_PHONE
        }, new PermissionsResultAction() {
            // Runs once CALL_PHONE is held, whether it was just granted or was granted already.
            // The call still waits for the user to confirm in the dialog.
            @Override
            public void onGranted() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("你确定打电话给" + phone + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // The permission is checked again at click time because it can be
                                // revoked while the dialog is open. If it is missing, the click
                                // does nothing.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void onDenied(String permission) {
                // Shown when the permission is refused; no dialog appears and no call is placed.
                Toast.makeText(context, "Sorry, we need the Storage Permission to do that", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 类型字典
     */
    public static String toMessageType(int type) {
        try {
            // Each of the three AppConfig message codes maps to its key string, and any other type
            // maps to "".
            switch (type) {
                case AppConfig.Message_System:
                    return AppConfig.Message_System_KEY;
                case AppConfig.Message_Manage:
                    return AppConfig.Message_Manage_KEY;
                case AppConfig.Message_Bill:
                    return AppConfig.Message_Bill_KEY;
                default:
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取押金方式
     *
     * @param type
     * @return
     */
    public static String getDepositType(int type) {
        String depositType = "";
        try {
            // type is a zero-based index into R.array.deposit_form_array, so 0 returns the array's
            // first entry.
            List<String> depositFormArray = Arrays.asList(RentHouseApplication.getInstance().getResources().getStringArray(R.array.deposit_form_array));
            // Only a missing resource is caught, which leaves "" as the result. A type outside the
            // array's range throws from get and is not caught here.
            depositType = depositFormArray.get(type).toString();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return depositType;
    }

}
