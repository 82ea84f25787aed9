package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.ContractBean;

/**
 * Declares paged renewal history, renewal-apply lists filtered by mode, unit, expire and index,
 * and agreement to renew for a ContractBean. All report through a CallBackListener.
 */
public interface IRenewMode {
    void getRenewHistoryRefreshDates(String phone, CallBackListener callBackListener);

    void getRenewHistoryLoadMoreDates(String phone, CallBackListener callBackListener);

    void getRenewApplyRefreshDates(String mode, int unitId, String expire, int index, CallBackListener callBackListener);

    void setAgreeToRenew(ContractBean info, CallBackListener callBackListener);
}
