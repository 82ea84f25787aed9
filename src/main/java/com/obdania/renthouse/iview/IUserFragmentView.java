/*
 * User tab contract: receives user info and errors, a relogin hook, head photo upload results with
 * their own progress toggles, and unread message counts per type.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.UserBean;

public interface IUserFragmentView extends IBaseView {
    void setUserInfo(UserBean userData);
    void setError(String err);

    void setReLogin();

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

    /**
     * 设置消息
     */
    void setUnreadMessage( int type,int count);


}
