/*
 * Declares exit-room detail lookup by checkoutId and checkout confirmation with deduction items
 * and a code.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.DeductionItemBean;

import java.util.List;

public interface IExitRoomInfoDetailsMode {
    void getRoomInfoDetails(int checkoutId, CallBackListener callBackListener);
    void confirmCheckout(int contractId, List<DeductionItemBean> deductionDetail, String code, CallBackListener callBackListener);
}
