package com.obdania.renthouse.mode;

import java.util.List;

public interface IUserMessageMode {
    /**刷新获取消息列表*/
    void getRefreshDates(int userId, int id, int durate, int page, CallBackListener callBackListener);
    /**下拉获取消息列表*/
    void getLoadMoreDates(int userId, int id, int durate, int page, CallBackListener callBackListener);
    /**设置已读消息*/
    void setReadMessages(String phone, String readType, List<Integer> messagesIds, CallBackListener callBackListener);
    /**删除消息*/
    void deleteMessages(List<Integer> contactIds, CallBackListener callBackListener);
}
