package com.obdania.renthouse.iview;

/**
 * Unlike the sibling views, the upload result here passes a Url rather than serverFileName.
 */
public interface IAddContractDepositView extends IBaseView {

    /**
     * 上传图片返回结果
     * @param errorCode
     * @param msg
     */
    void uploadHeadPhoto(int errorCode, String msg, String Url);

    /**
     * 显示上传提示
     */
    void showHeadProgress();

    /**
     * 隐藏上传提示
     */
    void dimessHeadProgress();

}
