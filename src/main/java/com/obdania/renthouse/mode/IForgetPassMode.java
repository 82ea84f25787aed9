package com.obdania.renthouse.mode;

public interface IForgetPassMode {
    boolean isCheck( String account, CallBackListener callBackListener);
    void sendVerify(String userType, String account, String verifyType, CallBackListener callBackListener);
}
