/*
 * Submits a password reset carrying the mode, account, verification code and new password. It
 * reports a boolean outcome with a message to the view. A progress view is made visible before
 * sending and set to GONE in both callbacks. release nulls the mode, so submitNewPass cannot be
 * used after it.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.INewPassView;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.INewPassMode;
import com.obdania.renthouse.mode.NewPassModeImpl;
import com.socks.library.KLog;

public class NewPassPresenter extends BasePresenter<INewPassView> {
    private INewPassMode newPassMode=new NewPassModeImpl();

    public NewPassPresenter(Context context, INewPassView iView) {
        super(context, iView);
    }

    public void submitNewPass(String mode, String account, String verifyCode,String password){
        // Shown before sending. Both callbacks hide it.
        iView.setNewpassProgress(View.VISIBLE);
        newPassMode.submitNewPass(mode, account, verifyCode, password, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Hidden before the reply is parsed, so the progress is already gone even if
                // parsing throws.
                iView.setNewpassProgress(View.GONE);
                KLog.d("dlh","submitNewPass--->"+o.toString());
                BaseBean baseBean=JSON.parseObject(o.toString(),BaseBean.class);
                if (baseBean!=null){
                    if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        // Success and failure both pass the server's own message; only the boolean
                        // differs.
                        iView.setResult(true,baseBean.getMessage());
                    }else {
                        iView.setResult(false,baseBean.getMessage());
                    }
                }else {
                    // A null bean gets a fixed system-failure text instead of a server message.
                    iView.setResult(false,"系统故障，重置密码失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Here the result is set before the progress is hidden, the reverse order of
                // onSuccess.
                iView.setResult(false,throwable.getMessage());
                iView.setNewpassProgress(View.GONE);
            }
        });
    }

    @Override
    public void release() {
        newPassMode=null;
    }
}
