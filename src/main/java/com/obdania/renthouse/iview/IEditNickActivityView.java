/*
 * Reports the nickname save outcome and shows or hides progress.
 */
package com.obdania.renthouse.iview;

public interface IEditNickActivityView  extends IBaseView{
    void saveEditNick(int errorCode, String msg);

    void showProgress();

    void dismissProgress();
}
