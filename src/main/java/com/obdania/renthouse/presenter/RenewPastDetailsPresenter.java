/*
 * Handles the send-to-tenant action on the expired-renewal screen; no request is made and success
 * is reported to the view at once.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.obdania.renthouse.iview.IRenewPastDetailsView;
import com.obdania.renthouse.mode.IRenewMode;
import com.obdania.renthouse.mode.RenewModImpl;

/**
 * 续约过期Presenter
 */
public class RenewPastDetailsPresenter extends BasePresenter<IRenewPastDetailsView> {
    private IRenewMode renewMode;

    public RenewPastDetailsPresenter(Context context, IRenewPastDetailsView iView) {
        super(context, iView);
        renewMode = new RenewModImpl();
    }

    /**
     * 发送给租客，直接回调成功
     * @param phone
     * @param object
     */
    public void setSendToTenant(String phone,Object object){
        // phone and object are not read; every call gives the view the fixed text "成功".
        iView.setSendToTenant("成功");
    }
    @Override
    public void release() {

    }
}
