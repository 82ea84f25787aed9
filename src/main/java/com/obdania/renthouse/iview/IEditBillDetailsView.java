/*
 * Bill editing callbacks, each passing a result object alongside a code and message, so success
 * and failure share one signature.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.BillDefaultParamBean;

public interface IEditBillDetailsView extends IBaseView {


    void setSaveBillResult(BillBean billBean, int code, String message);

    void setResult(BillBean billBean, int code, String message);

    void getBillingRefer(BillDefaultParamBean billDefaultParamBean, int code, String message);
}
