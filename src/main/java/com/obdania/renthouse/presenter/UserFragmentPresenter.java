package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserFragmentView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ILoginMode;
import com.obdania.renthouse.mode.LoginModeImpl;
import com.socks.library.KLog;

/**
 * Title:userFragment的大的页面的P层
 */

public class UserFragmentPresenter extends BasePresenter<IUserFragmentView> {
    private ILoginMode loginMode = new LoginModeImpl();

    public UserFragmentPresenter(Context context, IUserFragmentView iView) {
        super(context, iView);
    }


    /**
     * Status 100 passes the parsed user to the view, 102 asks the view to log in again, and any
     * other status shows the server message. A null parse result shows a fixed network error text.
     */
    public void getUserInfo() {
        loginMode.getUserInfo(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "--onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                        iView.setUserInfo(userBean);
                    } else if (baseBean.getStatus() == 102) {
                        iView.setReLogin();
                    } else {
                        iView.setError(baseBean.getMessage());
                    }
                } else {
                    iView.setError("网络异常");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError(throwable.getMessage());
            }
        });
    }

    /**
     * type is final so the anonymous callback can read it. It is passed back so the view knows
     * which counter to set. The count is the paging total, and a non-100 status, a null body or a
     * failure all give 0.
     */
    public void getUnreadMessage(final int type, int unreads) {
        loginMode.getUnreadMessage(type, unreads, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    JSON.parseArray(baseBean.getResult());
                    PagingBean pagingBean = baseBean.getPaging();
                    iView.setUnreadMessage(type, pagingBean.getTotal());
                } else {
                    iView.setUnreadMessage(type, 0);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setUnreadMessage(type, 0);
            }
        });
    }

    /**
     * The progress shown here is hidden after both success and failure. On status 100 the view
     * gets the accessName from the result, otherwise an empty name.
     */
    public void uploadHead(String filUrl) {
        iView.showHeadProgress();
        loginMode.uploadHead(filUrl, "", new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "----uploadHead---onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        // The result is read as a JSON object, and its accessName field is the
                        // uploaded head's name.
                        iView.uploadHeadPhoto(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else {
                        iView.uploadHeadPhoto(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    iView.uploadHeadPhoto(0, "上传失败", "");
                }
                iView.dimessHeadProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh", "----uploadHead--onFailure---" + throwable.getMessage());
                iView.uploadHeadPhoto(0, "上传失败", "");
                iView.dimessHeadProgress();
            }
        });
    }

    @Override
    public void release() {

    }
}
