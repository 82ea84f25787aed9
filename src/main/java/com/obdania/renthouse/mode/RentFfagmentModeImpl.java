/*
 * Posts a contract-status query for a community and unit to the GetContractStatus endpoint, then
 * hands the raw response string or the error to the caller's listener.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RentFfagmentModeImpl implements IRentFfagmentMode {
    @Override
    public void getContractStatus(int communityId, int unitId,final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // A communityId or unitId of zero or less is treated as absent and left out of the map, so
        // passing 0 for both sends an empty filter set.
        if (communityId > 0)
            params.put("communityId", communityId);
        if (unitId > 0)
            params.put("unitId", unitId);
        RequestParams httpParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.GetContractStatus, params);
        x.http().post(httpParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation is ignored here, without even a log line, so the listener is not
            // called.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
