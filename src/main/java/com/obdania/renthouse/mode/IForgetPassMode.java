package com.obdania.renthouse.mode;

/**
 * Declares an account check returning boolean and a verification-code request, both taking a
 * listener.
 */
public interface IForgetPassMode {
    boolean isCheck( String account, CallBackListener callBackListener);
    void sendVerify(String mobileZone, String mobile, String cause, CallBackListener callBackListener);
}
