package com.obdania.renthouse.mode;

public interface IRentNotActivityMode {
    void getHousesLists(String phone, int id, int pageNum, int durate, CallBackListener callBackListener);

    void getByBuildingNumRooms(int id, String buildingNum, CallBackListener callBackListener);

    void getBuildingNumbers(String phone, CallBackListener callBackListener);
}
