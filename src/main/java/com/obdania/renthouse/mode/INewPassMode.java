package com.obdania.renthouse.mode;

/**
 * Declares password reset by account and verification code; NewPassModeImpl implements it.
 */
public interface INewPassMode {
    void submitNewPass(String userType, String account, String verifyCode, String vpassword, CallBackListener callBackListener);
}
