/*
 * Four account requests share one private post helper: list and delete build a small params map,
 * add and update pass the ReceivAccount object itself, and each one targets its own ApiConfig
 * endpoint. The helper starts an async xUtils POST and forwards the reply string or the error to
 * the listener; a cancelled request only logs.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The landlord's receivable accounts: list, add, update, delete. Add and update send the account
 * bean itself as the JSON body; every reply goes to the listener as the raw string.
 */
public class UserRentAccountModeImpl implements UserRentAccountMode {

    /** The callers pass the user's uid as text; the server answers for the logged-in user. */
    @Override
    public void getReceivAccount(String userId, CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The uid travels as a String value under the key "uid".
        params.put("uid", userId);
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.ReceivAccountList, params), callBackListener);
    }

    @Override
    public void addReceivAccount(ReceivAccount receivAccount, CallBackListener callBackListener) {
        // The (Object) cast makes the compiler bind to a getHttpRequestParams overload that
        // accepts Object, so the bean itself is handed over as the body.
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.ReceivAccountAdd, (Object) receivAccount), callBackListener);
    }

    @Override
    public void delete(int accountId, CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the id is sent; no other account field plays a part in deletion.
        params.put("accountId", accountId);
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.ReceivAccountDelete, params), callBackListener);
    }

    @Override
    public void updateReceivAccount(ReceivAccount receivAccount, CallBackListener callBackListener) {
        post(RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.ReceivAccountUpdate, (Object) receivAccount), callBackListener);
    }

    /**
     * Shared by all four requests, so a change here affects list, add, update and delete alike.
     */
    private void post(RequestParams requestParams, final CallBackListener callBackListener) {
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                // Raw reply text; the listener does the parsing.
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation only logs, so neither listener method runs for a cancelled request.
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
