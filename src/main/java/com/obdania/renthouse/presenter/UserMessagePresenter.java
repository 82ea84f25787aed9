/*
 * Turns user-message requests from the view into calls on the message model and maps each model
 * reply back onto the view. Every public method passes its arguments to the IUserMessageMode built
 * in the constructor, together with an anonymous CallBackListener. On success the reply's
 * toString() is parsed with fastjson as a BaseBean and its status is compared with
 * AppConfig.RESULT_SUCCESS; list requests then parse the result string as an array of
 * UserMessageBean. Request methods depend on the model field being set, so release() has to be the
 * last call on the presenter.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserMessageView;
import com.obdania.renthouse.mode.Beans.UserMessageBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IUserMessageMode;
import com.obdania.renthouse.mode.UserMessageModeImpl;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class UserMessagePresenter extends BasePresenter<IUserMessageView> {
    /**
     * Created once in the constructor, shared by every request method and set to null by
     * release().
     */
    private IUserMessageMode userMessageMode;
    public UserMessagePresenter(Context context, IUserMessageView iView) {
        super(context, iView);
        userMessageMode = new UserMessageModeImpl();
    }

    /**
     * 下拉刷新，获取消息数据
     */
    public void getRefreshDates(int type, int index, int count, int unreads) {
        KLog.d("dlh", "--->getRefreshDates--type-->" + type + "--index-->" + index + "--count-->" + count);
        // type, index, count and unreads reach the model unchanged; the presenter does no paging
        // arithmetic of its own.
        userMessageMode.getRefreshDates(type, index, count, unreads, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", "--->getRefreshDates-->onSuccess---->" + o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Only a status equal to RESULT_SUCCESS leads to list parsing; any other
                    // status goes to setError with the server's own status and message.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserMessageBean> userMessageBeans = JSON.parseArray(baseBean.getResult(),UserMessageBean.class);
                        // A null or empty array goes to setNotRefreshDates rather than being
                        // passed on, so setRefreshDates only ever receives at least one message.
                        if (userMessageBeans != null && userMessageBeans.size() > 0) {
                            iView.setRefreshDates(userMessageBeans);
                        } else {
                            iView.setNotRefreshDates("没有消息");
                        }
                    } else {
                        iView.setError(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures reach the view as status 0 with the exception's message.
                iView.setError(0, throwable.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as getRefreshDates, but a non-empty page goes to setLoadMoreDates and
     * an empty or null page to setNotLoadMoreDates.
     */
    public void getLoadMoreDates(int type, int index, int count, int unreads) {
        userMessageMode.getLoadMoreDates(type, index, count, unreads, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserMessageBean> userMessageBeans = JSON.parseArray(baseBean.getResult(),UserMessageBean.class);
                        if (userMessageBeans != null && userMessageBeans.size() > 0) {
                            iView.setLoadMoreDates(userMessageBeans);
                        } else {
                            iView.setNotLoadMoreDates("没有更多数据了哦");
                        }
                    } else {
                        iView.setError(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError(0, throwable.getMessage());
            }
        });
    }

    /**
     * A progress indicator is shown before the request is sent, and both callbacks dismiss it. The
     * view receives the reply's status and message through setError whatever that status is.
     */
    public void deleteMessages(List<Integer> integers) {
        KLog.d("dlh", "--->deleteMessages--integers-->" + integers.toString());
        iView.showProgress("正在删除消息···");
        userMessageMode.deleteMessages(integers, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setError(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.setError(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
                KLog.d("dlh", "--->deleteMessages--onSuccess-->" + o.toString());
                // Dismissal follows handling of the reply, so it also runs when parsing yields a
                // null BaseBean.
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError(0, throwable.getMessage());
                iView.dismissProgress();
            }
        });
    }

    /**
     * 设置消息已读
     */
    public void setReadMessages(String scope, String category, List<Integer> integers) {
        // This check only guards the log line; a null list is still forwarded to the model.
        if (integers != null)
            KLog.d("dlh", "--->setReadMessages--integers-->" + integers.toString());
        // scope and category go to the model as given.
        userMessageMode.setReadMessages(scope, category, integers, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", "--->setReadMessages--onSuccess-->" + o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    } else {
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /**
     * Wraps the single id in a one-element list (messageId 42 gives [42]) and calls the same model
     * method with null scope and category. The raw reply or throwable goes to the caller's
     * listener without any parsing, so the caller does its own BaseBean handling.
     */
    public void setReadMessage(int messageId, final CallBackListener callBackListener) {
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(messageId);
        userMessageMode.setReadMessages(null, null, integers, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                callBackListener.onSuccess(o);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    @Override
    public void release() {
        // Only the model reference is cleared; any request method called after this would
        // dereference null.
        userMessageMode = null;
    }
}
