/*
 * User info callbacks: a coded result with its progress toggles, and separately a head photo
 * upload result with its own progress pair.
 */
package com.obdania.renthouse.iview;

public interface IUserInfoView extends IBaseView{

    void showProgress();
    void dismissProgress();
    void result(int errCode,String msg);
    /**
     * 上传图片返回结果
     * @param errorCode
     * @param msg
     */
    void uploadHeadPhoto(int errorCode, String msg, String serverFileName);
    /**
     * 显示上传提示
     */
    void showHeadProgress();

    /**
     * 隐藏上传提示
     */
    void dimessHeadProgress();
}
