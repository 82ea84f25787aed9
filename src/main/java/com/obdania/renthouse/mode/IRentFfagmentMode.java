package com.obdania.renthouse.mode;

public interface IRentFfagmentMode {
    void getContractStatus(int type, int state, CallBackListener callBackListener);
}
