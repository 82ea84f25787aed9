/*
 * Sends one message to a scope and a list of target ids through the property-management mode. The
 * view then gets 100 with a success text, or 0 with a message.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IMassNoticeActivityView;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.PropertyManagementMode;
import com.obdania.renthouse.mode.PropertyManagementModeImpl;

import java.util.List;

public class MassNoticeActivityPresenter extends BasePresenter<IMassNoticeActivityView> {
    private PropertyManagementMode propertyManagementMode=new PropertyManagementModeImpl();
    public MassNoticeActivityPresenter(Context context, IMassNoticeActivityView iView) {
        super(context, iView);
    }

    public void setMessage(String scope, List<Integer>targets, String message){
        propertyManagementMode.setMessage(scope, targets, message, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                if (baseBean!=null){
                    if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        // 100 is a literal code for the view, separate from the AppConfig status
                        // it was compared against.
                        iView.setResult(100,"发送成功");
                    }else {
                        // A non-success status shows the server's message. A null bean gives the
                        // fixed send-failure text instead.
                        iView.setResult(0,baseBean.getMessage());
                    }
                }else {
                    iView.setResult(0,"发送失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable's message is dropped, and a transport failure reads the same as a
                // null bean.
                iView.setResult(0,"发送失败");
            }
        });
    }

    @Override
    public void release() {

    }
}
