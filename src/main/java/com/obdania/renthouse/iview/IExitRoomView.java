/*
 * Lists RoomBean entries through refresh and load-more callbacks and shows a total count.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.RoomBean;

import java.util.List;

public interface IExitRoomView extends IBaseView {

    /**
     * Takes the total as a plain int, separate from the lists it is given.
     */
    void setSubtitleTitleRbtnTotal(int total);

    /**
     * 刷新数据
     * @param list
     */
    void setExitRoomRefreshDates(List<RoomBean> list);

    /**
     * 加载更多数据
     * @param list
     */
    void setExitRoomLoadMoreDates(List<RoomBean> list);
}
