/*
 * Rent preview callbacks: dot counts for two buttons, a coded result, and RentPreviewBean list
 * data.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.RentPreviewBean;

import java.util.List;

public interface IRentPreView extends IBaseView {
    void setAddBillBtnDot(int count);
    void setPayRentViewBtnDot(int count);
    void setResult(int errorCode, String msg);
    void setRenpreviwLvDate(List<RentPreviewBean> list);
}
