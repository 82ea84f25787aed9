/*
 * Submits edited user info through the login mode and reports the outcome to the nickname view as
 * a status code and message. updateUserInfo shows progress before the request. Each callback path
 * calls saveEditNick first and then dismissProgress, so the view always has the result before the
 * indicator goes away.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IEditNickActivityView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ILoginMode;
import com.obdania.renthouse.mode.LoginModeImpl;

public class EditNickPresenter extends BasePresenter<IEditNickActivityView> {
    private ILoginMode loginMode = new LoginModeImpl();
    public EditNickPresenter(Context context, IEditNickActivityView iView) {
        super(context, iView);
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(UserBean userBean) {
        iView.showProgress();
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Both branches forward the server's status and message unchanged, so the view
                    // must tell success from failure by the status value.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.saveEditNick(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.saveEditNick(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    // A null parse result is reported as status 0 with a fixed network-error
                    // message.
                    iView.saveEditNick(0, "网络异常，请稍后再提交");
                }
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable's message is passed as-is and may be null.
                iView.saveEditNick(0, throwable.getMessage());
                iView.dismissProgress();
            }
        });
    }

    @Override
    public void release() {

    }
}
