/*
 * Sends account requests as xUtils HTTP POSTs: login, logout, user info, avatar upload, profile
 * update and unread-message lookup. Most methods get RequestParams for an ApiConfig endpoint from
 * the application and add parameters directly. getUnreadMessage instead builds a map first.
 * Passwords are passed through CipherUtils.md5L twice before sending, both at login and in profile
 * updates. Response strings go unparsed to the CallBackListener, errors go to onFailure, and
 * cancellation is only logged.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.code19.library.CipherUtils;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginModeImpl implements ILoginMode {

    @Override
    public void login(String account, String mpassword, final CallBackListener listener) {
        KLog.d("dlh", "account-->" + account);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UserLogin);
        requestParams.addParameter("account", account);
        // md5L is applied to the result of md5L. updateUserInfo and NewPassModeImpl send passwords
        // in this same double form, so a change here must be matched there.
        String md5L = CipherUtils.md5L(CipherUtils.md5L(mpassword));
        requestParams.addParameter("password", md5L);
        requestParams.addParameter("terminal", "HRM");
        // registrationID is a static field read at call time; if it is still empty, login goes out
        // without pushId.
        if (!TextUtils.isEmpty(RentHouseApplication.registrationID)) {
            requestParams.addParameter("pushId", RentHouseApplication.registrationID);
        }
        KLog.d("dlh", "account-->" + account);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is logged but the listener is not told, so callers receive neither
                // callback.
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void logout(CallBackListener callBackListener) {
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UserLogout);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getUserInfo(CallBackListener callBackListener) {
        // Like logout, posts the bare endpoint and forwards the raw response string.
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UserInfo);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void uploadHead(String imgPath, String CallbackforResId, CallBackListener callBackListener) {
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.uploadUserPhoto);
        // Multipart must be set before the file body parameter is added, so the file goes as a
        // form part rather than a plain parameter.
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("file", new File(imgPath), null);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void updateUserInfo(UserBean userBean, CallBackListener callBackListener) {
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UpdateUserInfo);
        if (!TextUtils.isEmpty(userBean.getNickname())) {
            requestParams.addParameter("nickname", userBean.getNickname());
        }
        if (userBean.getGender() > 0) {
            requestParams.addParameter("gender", userBean.getGender());
        }
        if (!TextUtils.isEmpty(userBean.getBirthday())) {
            requestParams.addParameter("birthday", userBean.getBirthday());
        }
        if (!TextUtils.isEmpty(userBean.getIntro())) {
            // The key is sent exactly as "Intro", with a capital I, unlike the other keys.
            requestParams.addParameter("Intro", userBean.getIntro());
        }
        if (!TextUtils.isEmpty(userBean.getMobileZone())) {
            requestParams.addParameter("mobileZone", userBean.getMobileZone());
        }

        if (!TextUtils.isEmpty(userBean.getMobile())) {
            requestParams.addParameter("mobile", userBean.getMobile());
        }
        if (!TextUtils.isEmpty(userBean.getPortraitFile())) {
            requestParams.addParameter("portraitFile", userBean.getPortraitFile());
        }
        if (!TextUtils.isEmpty(userBean.getPassword())) {
            // The new and old passwords are hashed in the same double md5L form that login sends.
            requestParams.addParameter("password", CipherUtils.md5L(CipherUtils.md5L(userBean.getPassword())));
        }
        if (!TextUtils.isEmpty(userBean.getPassword_old())) {
            requestParams.addParameter("password_old", CipherUtils.md5L(CipherUtils.md5L(userBean.getPassword_old())));
        }
        if (!TextUtils.isEmpty(userBean.getVerifyCode())) {
            requestParams.addParameter("verifyCode", userBean.getVerifyCode());
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getUnreadMessage(int type, int state, CallBackListener callBackListener) {
        HashMap params = new HashMap();
        if (type > 0) {
            params.put("category", AppRentUtils.toMessageType(type));
        }
        if (state != 0) {
            params.put("unreads", String.valueOf(state));
        }
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MessageList, params);
        KLog.d("dlh", "getUnreadMessage--->unreads-->" + state + "----category----" + AppRentUtils.toMessageType(type));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
