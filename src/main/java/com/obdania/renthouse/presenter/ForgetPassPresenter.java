/*
 * Requests a verification code for a password reset and passes the server-issued hash back to the
 * view. sendVerify forwards zone, number and cause to the mode unchanged. On a success status, the
 * result string is parsed as a JSON object and its "hash" value goes to iView.sendVerify. A failed
 * status or a null response bean goes to setError instead.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IForgetPassView;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ForgetPassModeImpl;
import com.obdania.renthouse.mode.IForgetPassMode;
import com.socks.library.KLog;

public class ForgetPassPresenter extends BasePresenter<IForgetPassView> {
    private IForgetPassMode forgetPassMode = new ForgetPassModeImpl();

    public ForgetPassPresenter(Context context, IForgetPassView iView) {
        super(context, iView);
    }

    /**
     * 忘记密码发送验证码
     */
    public void sendVerify(String mobileZone, String mobile, String cause) {
        forgetPassMode.sendVerify(mobileZone, mobile, cause, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "------sendVerify---->" + object.toString());
                // With no try block, malformed JSON throws out of onSuccess instead of reaching
                // setError.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        JSONObject result = JSON.parseObject(baseBean.getResult());
                        if (result != null) {
                            // When the result is null or has no "hash" key, neither sendVerify nor
                            // setError is called, so the view gets no callback for that response.
                            if (result.containsKey("hash")) {
                                String resKey = result.getString("hash");
                                iView.sendVerify(resKey);
                            }
                        }
                    } else {
                        iView.setError(baseBean.getMessage());
                    }
                } else {
                    iView.setError("网络异常");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures show the same fixed message as a null bean and drop the
                // throwable's own message.
                iView.setError("网络异常");

            }
        });
    }

    @Override
    public void release() {

    }
}
