/*
 * Renewal history list contract, getting RenewBean pages through one refresh and one load-more
 * callback, named apart from the IRenewView methods.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.RenewBean;

import java.util.List;

public interface IRenewHistoryView extends IBaseView {

    /**
     * 刷新数据
     * @param list
     */
    void setRenewHistoryRefreshDates(List<RenewBean> list);

    /**
     * 加载更多数据
     * @param list
     */
    void setRenewHistoryLoadMoreDates(List<RenewBean> list);



}
