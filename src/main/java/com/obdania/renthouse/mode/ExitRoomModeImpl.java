/*
 * Fetches one page of the checkout list and passes the raw response string or the error to the
 * listener. The list can be filtered by state and by unit.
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

public class ExitRoomModeImpl implements IExitRoomMode {

    @Override
    public void getExitRoomRefreshDates(int state,int unitId,int index, final CallBackListener callBackListener) {

        HashMap<String, Object> objectHashMap = new HashMap<>();

        // state and unitId are each sent only when positive. Both are sent as Integers, while
        // BillModeImpl sends unitId as a String.
        if (state > 0){
            objectHashMap.put("state",state);
        }

        if (unitId > 0){
            objectHashMap.put("unitId",unitId);
        }

        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        // The page size is fixed at 10, so callers control only the page index.
        pagingBean.setCount(10);
        objectHashMap.put("paging",pagingBean);

        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getCheckoutList,objectHashMap);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation is silent here: it is neither logged nor passed to the listener.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
