package com.obdania.renthouse.mode;

/**
 * Declares a contract-status lookup by community and unit ids.
 */
public interface IRentFfagmentMode {
    void getContractStatus(int communityId, int unitId, CallBackListener callBackListener);
}
