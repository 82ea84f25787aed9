/*
 * Sends profile updates and head-photo uploads through the login model and reports each outcome to
 * an IUserInfoView. Each callback path ends by dismissing the matching progress indicator, whether
 * the reply parsed, failed to parse or carried an error status. The view's progress state is
 * therefore closed whenever a reply or a failure arrives.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserInfoView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ILoginMode;
import com.obdania.renthouse.mode.LoginModeImpl;
import com.socks.library.KLog;

/**
 * Title:UserInfoActivity的控制器
 */

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {
    /**
     * Model used for both the profile update and the photo upload.
     */
    private ILoginMode loginMode = new LoginModeImpl();

    public UserInfoPresenter(Context context, IUserInfoView iView) {
        super(context, iView);
    }


    /**
     * Both status branches forward the server's status and message unchanged. A null parse reports
     * status 0 with a fixed message instead.
     */
    public void updateUserInfo(UserBean userBean) {
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.result(0, "网络异常，请稍后再提交");
                }
                // Runs after every outcome inside onSuccess, so the progress the caller showed
                // always closes.
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.result(0, throwable.getMessage());
                iView.dismissProgress();
            }
        });
    }

    /**
     * Shows the head progress before the request starts, and dimessHeadProgress closes it on every
     * callback path.
     */
    public void uploadHead(String filUrl) {
        iView.showHeadProgress();
        // The second argument is passed as an empty string.
        loginMode.uploadHead(filUrl, "", new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "----uploadHead---onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // On success the result string is parsed as a JSON object, and its
                        // accessName field is handed to the view along with a fixed success
                        // message.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadHeadPhoto(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else {
                        iView.uploadHeadPhoto(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    // A null parse and a request failure both report status 0, the same fixed
                    // failure message and an empty name.
                    iView.uploadHeadPhoto(0, "上传失败", "");
                }
                iView.dimessHeadProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh", "----uploadHead--onFailure---" + throwable.getMessage());
                iView.uploadHeadPhoto(0, "上传失败", "");
                iView.dimessHeadProgress();
            }
        });
    }

    @Override
    public void release() {

    }
}
