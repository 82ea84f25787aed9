package com.obdania.renthouse.mode;

/**
 * Declares refresh and load-more lookups keyed by phone; MaintenanceMasterModeImpl implements it.
 */
public interface IMaintenanceMasterMode {
    void getMaintenanceMasterRefreshDates(String phone, CallBackListener callBackListener);

    void getManangeLoadMoreDates(String phone, CallBackListener callBackListener);
}
