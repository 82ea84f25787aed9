/*
 * Makes two checkout requests: one fetches the details of a single checkout, the other confirms a
 * contract's checkout with its deduction items and a code. Each puts its arguments into a map,
 * turns it into RequestParams through getHttpRequestParams with an ApiConfig endpoint, and posts
 * it asynchronously. The raw response string goes to the listener's onSuccess and errors go to
 * onFailure. Cancellation is only logged.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.DeductionItemBean;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ExitRoomInfoDetailsModeImpl implements IExitRoomInfoDetailsMode {


    /**
     * The checkoutId key is added only when positive. For zero or less the request goes out with
     * an empty map and no id at all. A positive id is sent as an Integer.
     */
    @Override
    public void getRoomInfoDetails(int checkoutId, final CallBackListener callBackListener) {
        HashMap<String,Object> objectHashMap = new HashMap<>();

        if (checkoutId > 0){
            objectHashMap.put("checkoutId",checkoutId);
        }

        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getCheckoutDetail,objectHashMap);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * contractId is added only when positive. The deduction list and code are put without checks,
     * so passing null leaves null values in the map.
     */
    @Override
    public void confirmCheckout(int contractId, List<DeductionItemBean> deductionDetail, String code, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();

        if (contractId > 0){
            objectHashMap.put("contractId",contractId);
        }

        // The list is stored as a List object; turning it into request data is left to
        // getHttpRequestParams.
        objectHashMap.put("deductionDetail",deductionDetail);
        objectHashMap.put("code",code);

        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.confirmCheckout,objectHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled confirmation only logs its message, and the listener is not called.
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
