package com.obdania.renthouse.mode;

/**
 * Declares a building-number lookup by phone; MassNoticeModeImpl implements it.
 */
public interface IMassNoticeMode {
    void getBuildingNumbers(String phone, CallBackListener callBackListener);
}
