package com.obdania.renthouse.mode;

/**
 * getBuildingNumbers is empty and never calls the listener.
 */
public class MassNoticeModeImpl implements IMassNoticeMode {
    @Override
    public void getBuildingNumbers(String phone, CallBackListener callBackListener) {
    }
}
