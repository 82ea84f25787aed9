package com.obdania.renthouse.mode;

/**
 * Declares paged exit-room fetching by state, unit and index.
 */
public interface IExitRoomMode {
    void getExitRoomRefreshDates(int state, int unitId, int index, CallBackListener callBackListener);
}
