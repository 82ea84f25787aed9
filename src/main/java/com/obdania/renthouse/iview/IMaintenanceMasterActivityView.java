/*
 * Delivers MaintenanceMasterBean lists in two callbacks, one for a refresh and one for loading
 * more.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.MaintenanceMasterBean;

import java.util.List;

public interface IMaintenanceMasterActivityView extends IBaseView {

    void setRefreshDates(List<MaintenanceMasterBean> list);
    void setLoadMoreDates(List<MaintenanceMasterBean> list);
}
