/*
 * Posts an update check and, unlike the raw-string models, parses the reply itself with fastjson.
 * The body is read first as a BaseBean. Only when its status equals AppConfig.RESULT_SUCCESS is
 * the nested result parsed again as a CheckUpdateBean and passed on. Any other status reports a
 * failure, and transport errors forward their Throwable.
 */
package com.obdania.renthouse.mode;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.mode.Beans.CheckUpdateBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CheckUpdateModeImpl {

    /**
     * Posts buildVersion with a fixed channel tag. On success the listener gets a parsed
     * CheckUpdateBean. On failure it gets either a fixed message string or the Throwable, so the
     * listener takes Object, which accepts all three.
     */
    public void checkUpdate(int buildVersion, final CallBackListener2<Object> callBackListener) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // The channel value is fixed, so the caller supplies only the build number.
        hashMap.put("channel", "ANDROID_HRM");
        hashMap.put("buildVersion", buildVersion);
        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.checkUpdate, hashMap);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "-->" + result);
                BaseBean baseBean =JSON.parseObject(result, BaseBean.class);
                // The status must be checked before the nested result is parsed, because only a
                // successful reply is read as a CheckUpdateBean.
                if(baseBean.getStatus() == AppConfig.RESULT_SUCCESS){
                    //表示成功
                    CheckUpdateBean checkUpdateBean = JSON.parseObject(baseBean.getResult(), CheckUpdateBean.class);
                    callBackListener.onSuccess(checkUpdateBean);
                }else{
                    // A non-success status reports the same fixed string every time, so no
                    // server-side detail reaches the listener.
                    callBackListener.onFailure("失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is only logged; neither listener method is called.
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
