package com.obdania.renthouse.mode;

/**
 * Declares a paged house and room search by building and room, plus quick-query lists by type.
 */
public interface INotRentActivityMode {
    void getNotRentAllHouseAndRoom(String phone, String buildingNum, String roomNum, int page, CallBackListener callBackListener);
    void getNotRentQuickQueryLists(String phone, int type, CallBackListener callBackListener);
}
