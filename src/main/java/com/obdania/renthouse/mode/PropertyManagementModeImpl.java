package com.obdania.renthouse.mode;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Communities of the logged-in landlord (for the community/unit picker), vacant/rented counts, and
 * the mass notice. Each reply goes to the listener as the raw string.
 */
public class PropertyManagementModeImpl implements PropertyManagementMode {

    /**
     * category "all" (receiverIds unused) or "unit" (receiverIds = the chosen unit ids).
     */
    @Override
    public void setMessage(String category, List<Integer> receiverIds, String message, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", category);
        if (receiverIds != null && receiverIds.size() > 0) {
            params.put("receiverIds", receiverIds);
        }
        params.put("message", message);
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MassNotice, params), callBackListener);
    }

    /**
     * The callers pass a community id and a unit id; ids of 0 or below mean "all" and are left out.
     * The counts come from the same endpoint as the contract state counts.
     */
    @Override
    public void getCommunityStatus(int communityId, int unitId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        if (communityId > 0)
            params.put("communityId", communityId);
        if (unitId > 0)
            params.put("unitId", unitId);
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.GetContractStatus, params), callBackListener);
    }

    /**
     * Communities with their units, without houses (no mode, no detail).
     */
    @Override
    public void getGetHrCommunity(final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.GetHrCommunity, params), callBackListener);
    }

    private void post(RequestParams requestParams, final CallBackListener callBackListener) {
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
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
