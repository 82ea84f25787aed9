/*
 * Resets a password by posting account, verification code and the double-md5L password to
 * ApiConfig.UserfindPassWord. The hashing matches what LoginModeImpl sends at login. The raw
 * response goes to the listener; cancellation reaches neither callback.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.code19.library.CipherUtils;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewPassModeImpl implements INewPassMode {
    @Override
    public void submitNewPass(String mode, String account, String verifyCode, String password, final CallBackListener callBackListener) {
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(mode)){
            params.put("mode", mode);
        }
        params.put("account", account);
        params.put("verifyCode", verifyCode);
        String md5L = CipherUtils.md5L(CipherUtils.md5L(password));
        params.put("password", md5L);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UserfindPassWord, params);
        KLog.d("dlh","mode-->"+mode+"--account-->"+account);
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

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
