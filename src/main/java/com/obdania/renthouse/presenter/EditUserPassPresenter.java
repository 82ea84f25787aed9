/*
 * Sends a password change to the server and reports the outcome to the view as a status and
 * message. It reuses the login mode's updateUserInfo request with the given UserBean, so what gets
 * changed depends on which fields the caller set on the bean.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IEditUserPassView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ILoginMode;
import com.obdania.renthouse.mode.LoginModeImpl;

public class EditUserPassPresenter extends BasePresenter<IEditUserPassView> {
    private ILoginMode loginMode = new LoginModeImpl();

    public EditUserPassPresenter(Context context, IEditUserPassView iView) {
        super(context, iView);
    }

    public void updataUserPass(UserBean userBean) {
        // Progress is shown before the request. Every callback branch dismisses it before calling
        // result, the reverse of the order in EditNickPresenter.
        iView.showProgress();
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // With no try block, an unparseable response throws out of onSuccess, and then
                // neither dismissProgress nor result runs.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.dismissProgress();
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.dismissProgress();
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.dismissProgress();
                    iView.result(0, "网络异常，请稍后再提交");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismissProgress();
                // The throwable's message is passed as-is and may be null.
                iView.result(0, throwable.getMessage());
            }
        });
    }


    @Override
    public void release() {

    }
}
