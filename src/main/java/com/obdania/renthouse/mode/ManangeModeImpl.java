package com.obdania.renthouse.mode;

/**
 * Both methods have empty bodies, so the listener is never called.
 */
public class ManangeModeImpl implements IManangeMode {
    @Override
    public void getManangeRefreshDates(String phone, int type, CallBackListener callBackListener) {
    }

    @Override
    public void getManangeLoadMoreDates(String phone, int type, CallBackListener callBackListener) {
    }
}
