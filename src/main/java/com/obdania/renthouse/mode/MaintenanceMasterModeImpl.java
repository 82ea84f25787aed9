package com.obdania.renthouse.mode;

/**
 * Both bodies are empty: calls return at once and never invoke the listener.
 */
public class MaintenanceMasterModeImpl implements IMaintenanceMasterMode {
    @Override
    public void getMaintenanceMasterRefreshDates(String phone, CallBackListener callBackListener) {

    }

    @Override
    public void getManangeLoadMoreDates(String phone, CallBackListener callBackListener) {

    }

}
