package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.UserBean;

/**
 * Declares login, logout, user-info fetch, avatar upload, profile update and unread-message
 * lookup. LoginModeImpl implements all of them, each reporting through a CallBackListener.
 */
public interface ILoginMode {
    /**登录*/
    void login( String userName, String pass, CallBackListener listener);
    /**退出*/
    void logout(CallBackListener callBackListener);
    /**获取用户信息*/
    void getUserInfo(CallBackListener callBackListener);
    /**修改用户头像*/
    void uploadHead(String imgPath , String CallbackforResId, CallBackListener callBackListener);
    /**更新用户信息...*/
    void updateUserInfo(UserBean userBean,CallBackListener callBackListener);
    /**获取未读消息提醒*/
    void getUnreadMessage( int type,int state,CallBackListener callBackListener);
}
