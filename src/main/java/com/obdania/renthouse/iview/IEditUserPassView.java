/*
 * Password change callbacks: show and hide progress, then a coded result.
 */
package com.obdania.renthouse.iview;

public interface IEditUserPassView extends IBaseView{
    void showProgress();
    void dismissProgress();

    void result( int errorCode ,String msg);
}
