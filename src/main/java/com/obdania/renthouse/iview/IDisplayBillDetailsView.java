/*
 * Receives one loaded bill with its code and message, toggles a progress indicator, and reports
 * bill deletion results.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.BillBean;

public interface IDisplayBillDetailsView extends IBaseView {

    void setResult(BillBean bean, int errorCode, String msg);

    void show();

    void dimess();

    void deleteBillResult(int errorCode, String msg);

}
