/*
 * Forgot-password callbacks: a verification code string, or an error text.
 */
package com.obdania.renthouse.iview;

public interface IForgetPassView extends IBaseView{
    void sendVerify(String verificationCode);
    void setError(String err);
}
