/*
 * Fetches house lists for the rental screens by posting parameter maps through the xUtils HTTP
 * client and handing the raw response or error to the caller's listener. Both list requests ask
 * for page index 0 with a count of 900, so results come back as one large page rather than in
 * increments. Cancellation callbacks do nothing in either request.
 */
package com.obdania.renthouse.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RentNotActivityModeImpl implements IRentNotActivityMode {


    @Override
    public void getBuildingNumbers(String mobile, final CallBackListener callBackListener) {

    }

    @Override
    public void getByBuildingNumRooms(int unitId, String mode, final CallBackListener callBackListener) {
        // Unlike getHousesLists, unitId and mode are put in without any check, so a unitId of 0
        // and a null mode are still sent to GetHouseList.
        HashMap<String,Object> params = new HashMap();
        params.put("unitId",unitId);
        params.put("mode",mode);
        // The first page with a count of 900 is requested, so no index is ever advanced and any
        // entries beyond 900 are not fetched by this call.
        PagingBean bean = new PagingBean();
        bean.setIndex(0);
        bean.setCount(900);
        params.put("paging",bean);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.GetHouseList,params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","---->"+result);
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

    @Override
    public void getHousesLists(String mode, int communityId, int unitId, int detail, final CallBackListener callBackListener) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("mode",mode);
        // communityId and unitId are sent only when positive. The mode and detail values are
        // always included, whatever their value.
        if (communityId>0)
        params.put("communityId",communityId);
        if (unitId>0)
        params.put("unitId",unitId);
        params.put("detail",detail);
        PagingBean bean = new PagingBean();
        bean.setIndex(0);
        bean.setCount(900);
        params.put("paging",bean);
        // The request goes to the GetHrCommunity endpoint, not GetHouseList, even though it
        // carries the same kind of paging bean.
        RequestParams httpRequestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.GetHrCommunity, params);
        x.http().post(httpRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","---->"+result);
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
