package com.obdania.renthouse.mode;

/**
 * Declares a preview list lookup for a string time range and a unit.
 */
public interface IRentPreviewMode {
    void getRenpreviwLvDate(String startTime, String endTime, int unitId, CallBackListener callBackListener);
}
