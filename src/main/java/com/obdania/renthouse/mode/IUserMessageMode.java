package com.obdania.renthouse.mode;

import java.util.List;

/**
 * Declares message operations: refresh and load-more lists by type, index, count and unreads;
 * marking message ids read in a scope and category; and deleting message ids.
 */
public interface IUserMessageMode {
    /**刷新获取消息列表*/
    void getRefreshDates(int type, int index, int count, int unreads, CallBackListener callBackListener);
    /**下拉获取消息列表*/
    void getLoadMoreDates(int type, int index, int count, int unreads, CallBackListener callBackListener);
    /**设置已读消息*/
    void setReadMessages(String scope, String category, List<Integer> messageIds, CallBackListener callBackListener);
    /**删除消息*/
    void deleteMessages(List<Integer> messageIds, CallBackListener callBackListener);
}
