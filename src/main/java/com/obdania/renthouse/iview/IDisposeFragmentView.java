/*
 * Receives ManangeBean items through two callbacks, one refresh delivery and one load-more
 * delivery, so paging is split across both.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.ManangeBean;

import java.util.List;

public interface IDisposeFragmentView extends IBaseView {


    /**
     * 刷新数据
     * @param list
     */
    void setRefreshDates(List<ManangeBean> list);

    /**
     * 加载更多数据
     * @param list
     */
    void setLoadMoreDates(List<ManangeBean> list);



}
