package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.DeductionItemBean;

import java.util.List;

public interface IExitRoomInfoDetailsMode {
    void getRoomInfoDetails(int contractId, CallBackListener callBackListener);
    void confirmCheckout(int contractId, List<DeductionItemBean> otherFees, String extraCost, CallBackListener callBackListener);
}
