package com.obdania.renthouse.iview;

/**
 * The upload result passes serverFileName as its third argument, after errorCode and msg.
 */
public interface IAddHouseRentTenantInfoView extends IBaseView {

    /**
     * 上传图片返回结果
     * @param errorCode
     * @param msg
     */
    void uploadImage(int errorCode, String msg, String serverFileName);

    /**
     * 显示上传提示
     */
    void showImageProgress();

    /**
     * 隐藏上传提示
     */
    void dimessImageProgress();

}
