/*
 * Shows the signed-in user's profile as a list of label rows and lets the user change the avatar,
 * nickname and gender, or open the password and receivable-account screens. The profile comes from
 * the application-wide UserBean, which initView reads and setViewValues writes into the rows on
 * every onResume. Gender is chosen in a wheel picker and sent to the presenter straight away. The
 * avatar is captured or picked with cropping through the take-photo base class, whose takeSuccess
 * hands the file path to the presenter. The nickname is edited in another activity and returned
 * through onActivityResult, while the presenter reports back through the IUserInfoView callbacks
 * at the end.
 */
package com.obdania.renthouse.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.renthouse.R;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.iview.IUserInfoView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.presenter.UserInfoPresenter;
import com.obdania.renthouse.utils.AppRentUtils;
import com.obdania.renthouse.widget.UserLableItemView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 用户信息 页面
 */

public class UserInfoActivity extends BaseTakePhotoActivity<UserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.user_photo_uliv)
    UserLableItemView userPhotoUliv;
    @BindView(R.id.user_account_uliv)
    UserLableItemView userAccountUliv;
    @BindView(R.id.user_nick_uliv)
    UserLableItemView userNickUliv;
    @BindView(R.id.user_sex_uliv)
    UserLableItemView userSexUliv;
    @BindView(R.id.user_phone_uliv)
    UserLableItemView userPhoneUliv;
    @BindView(R.id.user_update_pass_uliv)
    UserLableItemView userUpdatePassUliv;
    @BindView(R.id.user_rent_account_uliv)
    UserLableItemView userRentAccountUliv;
    /**
     * Built in initView and dereferenced by setViewValues, so initView must run before the
     * onResume refresh whenever a nonzero gender is stored.
     */
    private OptionsPickerView sexOptionsPickerView;
    /**
     * Cached reference to the application's user bean; it may be null, so most uses check it
     * first.
     */
    private UserBean userBean;

    @BindView(R.id.user_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    public static void toUserInfoActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the method above, but also attaches the bean as an extra under "UserBean_Key".
     */
    public static void toUserInfoActivity(Context context, UserBean userBean) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("UserBean_Key", userBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.user_info), toolbar, toolbarTitle);
        // The activity is passed both as the context and as the IUserInfoView that receives the
        // presenter's callbacks.
        presenter = new UserInfoPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        userPhotoUliv.setMode(1010);
        userPhotoUliv.getLefttv().setText(mActivity.getString(R.string.user_photo));

        userAccountUliv.setMode(1011);
        userAccountUliv.getLefttv().setText(R.string.user_account);
        // Account and phone rows lose their right-hand drawable; they are not in the click binding
        // below, so they are display-only.
        userAccountUliv.getRighttv().setCompoundDrawables(null, null, null, null);
        userAccountUliv.getRighttv().setTextSize(16);

        userNickUliv.setMode(1011);
        userNickUliv.getLefttv().setText(R.string.user_nick);
        userNickUliv.getRighttv().setTextSize(16);

        userSexUliv.setMode(1011);
        userSexUliv.getLefttv().setText(R.string.user_sex);
        userSexUliv.getRighttv().setTextSize(16);


        userPhoneUliv.setMode(1011);
        userPhoneUliv.getLefttv().setText(R.string.user_phone);
        userPhoneUliv.getRighttv().setTextSize(16);
        userPhoneUliv.getRighttv().setCompoundDrawables(null, null, null, null);
        // The password and receivable-account rows keep their default mode and only get a label
        // and text size.
        userUpdatePassUliv.getLefttv().setText(R.string.user_update_pass);
        userUpdatePassUliv.getRighttv().setTextSize(16);
        userRentAccountUliv.getLefttv().setText(R.string.rent_account);
        userRentAccountUliv.getRighttv().setTextSize(16);

        sexOptionsPickerView = new OptionsPickerView(mActivity);
        // The labels are copied into a final list so the anonymous listener below can map the
        // picked index back to its label.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.sex_array));
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(stringList);
        sexOptionsPickerView.setPicker(arrayList);
        // Preselects the first entry; setViewValues later moves the selection to the stored
        // gender.
        sexOptionsPickerView.setSelectOptions(0);
        sexOptionsPickerView.setTitle("");
        sexOptionsPickerView.setCyclic(false);
        sexOptionsPickerView.setLabels("");
        sexOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The label is shown at once, before the presenter reports any result.
                userSexUliv.getRighttv().setText(arrayList.get(options1));
                // A fresh bean carrying only the gender goes to the presenter, while the cached
                // bean is updated too, so the next onResume shows the same choice; picking index 1
                // stores gender 2.
                UserBean sexUser = new UserBean();
                sexUser.setGender(options1 + 1);
                if (userBean != null) {
                    userBean.setGender(options1 + 1);
                }
                presenter.updateUserInfo(sexUser);
            }
        });

        userBean = RentHouseApplication.getInstance().getUserBean();
        // The avatar is loaded only when a portrait file name exists; otherwise the row keeps what
        // its layout shows.
        if (userBean != null && !TextUtils.isEmpty(userBean.getPortraitFile())) {
            KLog.d("dlh", "----->---->" + ApiConfig.getFile(userBean.getPortraitFile()));
            // Loads the server file built by ApiConfig.getFile at 136 by 136, cropped to a circle,
            // with the default avatar as placeholder and error image.
            Glide.with(mActivity).load(ApiConfig.getFile(userBean.getPortraitFile())).
                    placeholder(R.drawable.user_photo_default)
                    .error(R.drawable.user_photo_default).override(136
                    , 136).bitmapTransform(new CropCircleTransformation(mActivity)).into(userPhotoUliv.getPhoto());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setViewValues();
    }

    /**
     * Each row is null-checked before use, and nothing is written when no user bean is cached.
     */
    private void setViewValues() {
        if (userBean == null) {
            return;
        }
        if (userAccountUliv != null) {
            // Appending "" makes a string, so a numeric uid is not taken as a resource id by
            // setText.
            userAccountUliv.getRighttv().setText(userBean.getUid() + "");
        }
        if (userNickUliv != null) {
            userNickUliv.getRighttv().setText(userBean.getNickname());
        }
        if (userSexUliv != null) {
            // Gender 1 shows the first label; any other value shows the second.
            userSexUliv.getRighttv().setText(userBean.getGender() == 1 ? "男" : "女");
            // For 0 the picker keeps its current selection, because 0 - 1 would not be a valid
            // index.
            if (userBean.getGender() != 0) {
                // gender is stored as picker index + 1
                sexOptionsPickerView.setSelectOptions(userBean.getGender() - 1);
            }
        }
        if (userPhoneUliv != null) {
            userPhoneUliv.getRighttv().setText(userBean.getMobile());
        }
    }

    /**
     * Only these five rows react to taps.
     */
    @OnClick({R.id.user_photo_uliv, R.id.user_nick_uliv, R.id.user_sex_uliv, R.id.user_update_pass_uliv, R.id.user_rent_account_uliv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_photo_uliv:
                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 captures from the camera and index 1 picks from the gallery,
                        // both with cropping into an image URI under "/contract/"; any other index
                        // does nothing. The compress configuration is applied to the TakePhoto
                        // instance before each start.
                        switch (index) {
                            case 0:
                                AppRentUtils.configCompress(getTakePhoto());
                                getTakePhoto().onPickFromCaptureWithCrop(AppRentUtils.getImageUri("/contract/"), AppRentUtils.getCropOptions());
                                break;
                            case 1:
                                AppRentUtils.configCompress(getTakePhoto());
                                getTakePhoto().onPickFromGalleryWithCrop(AppRentUtils.getImageUri("/contract/"), AppRentUtils.getCropOptions());
                                break;
                        }
                    }
                });
                break;
            case R.id.user_nick_uliv:
                if (userBean != null) {
                    // Passes the nick label with its last character removed and the code 100, plus
                    // the current nickname when a bean is cached.
                    EditNickActivity.toEditNickActivity(mActivity, removeLastChar(mActivity.getString(R.string.user_nick)),
                            100, userBean.getNickname());
                } else {
                    EditNickActivity.toEditNickActivity(mActivity, removeLastChar(mActivity.getString(R.string.user_nick)),
                            100);
                }
                break;
            case R.id.user_sex_uliv:
                sexOptionsPickerView.show();
                break;
            case R.id.user_update_pass_uliv:
                EditUserPassActivity.toEditUserPassActivity(mActivity);
                break;
            case R.id.user_rent_account_uliv:
                UserReceivableAccountActivity.toUserReceivableAccountActivity(mActivity);
                break;
        }
    }


    /**
     * 图片选择成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // Only the single image of the result is used; its local path is handed to the presenter
        // for upload.
        TImage tImage = result.getImage();
        presenter.uploadHead(tImage.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code; 100 matches the code given to the
        // nickname editor, which returns the text under "update_content_key".
        switch (resultCode) {
            case 100:
                if (data != null) {
                    KLog.d("dlh", "onActivityResult--->----->data---");
                    String nick = data.getStringExtra("update_content_key");
                    if (userBean != null) {
                        userBean.setNickname(nick);
                    }
                    userNickUliv.getRighttv().setText(nick);
                    // Stores the cached bean back in the application so later readers see the new
                    // nickname.
                    RentHouseApplication.getInstance().setUserBean(userBean);
                }
                break;
        }
    }

    @Override
    public void result(int code, String msg) {
        // Every presenter message is shown as a short Snackbar anchored on the gender row,
        // whatever the code.
        Snackbar.make(userSexUliv, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        showProgressDialog("修改性别提交中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void uploadHeadPhoto(int code, String msg, String urlName) {
        // Code 100 means the upload succeeded and urlName is the stored file name to load from the
        // server.
        if (code == 100) {
            KLog.d("dlh", "---uploadHeadPhoto-name->" + urlName);
            Glide.with(mActivity).load(ApiConfig.getFile(urlName)).
                    placeholder(R.drawable.user_photo_default)
                    .error(R.drawable.user_photo_default)
                    .override(136, 136)
                    .bitmapTransform(new CropCircleTransformation(mActivity))
                    .into(userPhotoUliv.getPhoto());
        } else {
            // On any other code the default avatar is drawn with the same size and circle crop,
            // replacing any previous photo.
            Glide.with(mActivity).load(R.drawable.user_photo_default).
                    placeholder(R.drawable.user_photo_default)
                    .error(R.drawable.user_photo_default)
                    .override(136, 136)
                    .bitmapTransform(new CropCircleTransformation(mActivity))
                    .into(userPhotoUliv.getPhoto());
        }
    }

    @Override
    public void showHeadProgress() {
        showProgressDialog("上传头像中···");
    }

    @Override
    public void dimessHeadProgress() {
        // Goes through dismissProgress, so both progress dialogs are closed by the same
        // dismissProgressDialog call.
        dismissProgress();
    }
}
