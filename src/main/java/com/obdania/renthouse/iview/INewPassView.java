/*
 * Reports success as a boolean with a message, and an integer progress value.
 */
package com.obdania.renthouse.iview;

public interface INewPassView extends IBaseView{
    void setResult(boolean isSuccess,String msg);

    void setNewpassProgress(int Progress);
}
