/*
 * Declares sending a message by category to receiver ids, choosing recipients by community and
 * unit, and fetching the user's community and house numbers.
 */
package com.obdania.renthouse.mode;

import java.util.List;

public interface PropertyManagementMode {
    /**设置消息*/
    void setMessage(String category, List<Integer> receiverIds, String message, CallBackListener callBackListener);
    /**选择群发对象*/
    void getCommunityStatus(int communityId, int unitId, CallBackListener callBackListener);
    /**根据用户号获取社区--房屋号*/
    void getGetHrCommunity(CallBackListener callBackListener);
}
