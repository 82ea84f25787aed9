/*
 * Sends the message-centre requests, which list, delete and mark messages as read, by posting
 * parameter maps to ApiConfig endpoints through xUtils. Each reply is relayed as a raw string to
 * onSuccess, and each error to onFailure. Refresh and load-more build identical list requests from
 * the caller's index and count, so the caller alone tracks which page comes next. Message ids are
 * sent as one string built from the list's toString form. A cancelled request is only logged.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.StringUtils;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserMessageModeImpl implements IUserMessageMode {
    @Override
    public void getRefreshDates(final int type, int index, int count, int unreads, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The numeric type is converted by AppRentUtils.toMessageType into the category value the
        // server receives.
        params.put("category", AppRentUtils.toMessageType(type));
        // An unreads value of 0 is treated as "no filter" and omitted; any other value, negatives
        // included, is sent as its decimal string, so 1 becomes "1".
        if (unreads != 0) {
            params.put("unreads", String.valueOf(unreads));
        }
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        params.put("paging", pagingBean);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MessageList, params);
        // Unlike the load-more path, this log line also prints the built body parameters, which
        // helps when checking what was actually posted.
        KLog.d("dlh","getRefreshDates--->index-->"+index+"---count-->"+count+ "--params---"+requestParams.getBodyParams());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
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
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The request is built exactly as in getRefreshDates. The only difference is the logging, so a
     * change to one request map has to be made in both methods to keep them in step.
     */
    @Override
    public void getLoadMoreDates(int type, int index, int count, int unreads, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", AppRentUtils.toMessageType(type));
        if (unreads != 0) {
            params.put("unreads", String.valueOf(unreads));
        }
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        params.put("paging", pagingBean);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MessageList, params);
        KLog.d("dlh","getLoadMoreDates--->index-->"+index+"---count-->"+count);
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
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void deleteMessages(List<Integer> messageIds, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // messageIds must not be null, because toString is called on it directly. A list such as 3
        // and 7 renders as "[3, 7]", and StringUtils.removeBracket turns that text into the value
        // that is sent.
        params.put("messageIds", StringUtils.removeBracket(messageIds.toString()));
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MessageDelete, params);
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
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 指定列表全部已读
     *
     * @param scope
     * @param category
     * @param messageIds
     * @param callBackListener
     */
    @Override
    public void setReadMessages(String scope, String category, List<Integer> messageIds, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Ids are sent only when the list is non-null and non-empty; otherwise the server works
        // from scope and category alone.
        if (messageIds != null && messageIds.size() > 0) {
            params.put("messageIds", StringUtils.removeBracket(messageIds.toString()));
        }
        // A blank or null scope defaults to "list", so a scope value is always present in the
        // request.
        if (!TextUtils.isEmpty(scope)) {
            params.put("scope", scope);
        } else {
            params.put("scope", "list");
        }
        // category is optional and is left out when blank.
        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.MessageSetRead, params);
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
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
