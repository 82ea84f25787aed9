/*
 * Logs a user in. It sends the username and password through the login mode, then gives the view
 * either a UserBean parsed from the reply's result or an error message. The progress shown before
 * the request is dismissed on every path through both callbacks. release clears the mode
 * reference, so login cannot be called after it.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.ILoginView;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ILoginMode;
import com.obdania.renthouse.mode.LoginModeImpl;
import com.socks.library.KLog;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private ILoginMode iLoginMode = new LoginModeImpl();

    public LoginPresenter(Context context, ILoginView iView) {
        super(context, iView);
    }

    public void login(String username, String pass) {
        iView.showProgress();
            iLoginMode.login(username, pass, new CallBackListener() {
                @Override
                public void onSuccess(Object o) {
                    KLog.d("dlh",o.toString());
                    BaseBean baseBean;
                    try {
                        // Only a JSONException is caught here. Malformed reply text becomes a null
                        // bean and falls to the fixed network-error message below.
                        baseBean=JSON.parseObject(o.toString(),BaseBean.class);
                    } catch (JSONException e) {
                        baseBean=null;
                    }
                    if (baseBean!=null){
                        if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                            // The result field is JSON text of its own, parsed a second time into
                            // UserBean.
                            UserBean userBean=JSON.parseObject(baseBean.getResult(),UserBean.class);
                            iView.getLoginResult(userBean);
                        }else {
                            // Any non-success status shows the server's own message.
                            iView.setErooer(baseBean.getMessage());
                        }
                    }else {
                        iView.setErooer("网络异常");
                    }
                    iView.dismissProgress();
                }
                @Override
                public void onFailure(Throwable throwable) {
                    iView.setErooer(throwable.getMessage());
                    iView.dismissProgress();
                }
            });
    }

    @Override
    public void release() {
        iLoginMode=null;
    }
}
