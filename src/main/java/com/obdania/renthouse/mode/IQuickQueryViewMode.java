package com.obdania.renthouse.mode;

/**
 * Declares quick-query list and lookup by building and room; QuickQueryViewModeImpl implements it.
 */
public interface IQuickQueryViewMode {
    void getQuickQueryLists(String phone, CallBackListener callBackListener);

    void getQuickQueryResult(String phone, String buildingNum, String roomNum, CallBackListener callBackListener);
}
