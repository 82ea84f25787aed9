package com.obdania.renthouse.mode;

/**
 * Both bodies are empty, so no request is made and the listener is never called.
 */
public class QuickQueryViewModeImpl implements IQuickQueryViewMode {
    @Override
    public void getQuickQueryLists(String phone, CallBackListener callBackListener) {

    }

    @Override
    public void getQuickQueryResult(String phone, String buildingNum, String roomNum, CallBackListener callBackListener) {

    }
}
