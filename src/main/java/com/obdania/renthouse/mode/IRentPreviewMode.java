package com.obdania.renthouse.mode;

public interface IRentPreviewMode {
    void getRenpreviwLvDate(String houseId, String category, int refreshType, CallBackListener callBackListener);
}
