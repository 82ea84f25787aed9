package com.obdania.renthouse.mode;

/**
 * Declares house lists by mode, community, unit and detail; rooms by unit and mode; and building
 * numbers by phone.
 */
public interface IRentNotActivityMode {
    void getHousesLists(String mode, int communityId, int unitId, int detail, CallBackListener callBackListener);

    void getByBuildingNumRooms(int unitId, String mode, CallBackListener callBackListener);

    void getBuildingNumbers(String phone, CallBackListener callBackListener);
}
