/*
 * Posts one rent statistics request through xUtils and hands back the raw reply string. The params
 * map gets only the keys whose inputs are present; the application's getHttpRequestParams wraps it
 * for the RentStatistic endpoint, and the async callback forwards the reply text or the error to
 * the listener.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Rent statistics per month. The presenter passes the period as two Unix timestamps in text
 * (start inclusive, end exclusive) and a unit id (0 = all units).
 */
public class RentPreviewModeImpl implements IRentPreviewMode {

    @Override
    public void getRenpreviwLvDate(String startTime, String endTime, int unitId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Null or empty start and end times are left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("endTime", endTime);
        // unitId 0 or below is omitted, which is how "all units" is asked for: 0 gives no unitId
        // key, while 12 gives unitId=12.
        if (unitId > 0)
            params.put("unitId", unitId);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.RentStatistic, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                // The listener receives the unparsed reply; parsing is left to it.
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request only logs, so the listener gets neither onSuccess nor
                // onFailure and a waiting screen hears nothing.
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
