/*
 * Renewal list contract with refresh and load-more callbacks for RenewBean items.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.RenewBean;

import java.util.List;

public interface IRenewView extends IBaseView {

    /**
     * The total arrives as its own int, apart from the list deliveries.
     */
    void setSubtitleTitleRbtnTotal(int total);

    /**
     * 刷新数据
     * @param list
     */
    void setRefreshDates(List<RenewBean> list);

    /**
     * 加载更多数据
     * @param list
     */
    void setLoadMoreDates(List<RenewBean> list);



}
