package com.obdania.renthouse.mode;

public interface IExitRoomMode {
    void getExitRoomRefreshDates(int id, int typeChecked, int stateChecked, CallBackListener callBackListener);
}
