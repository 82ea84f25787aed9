/*
 * Declares the contract calls that HouseInfoDetailsModeImpl implements. These are details lookup,
 * draft creation from a ContractBean, door control and draft defaults by house id. Every result
 * returns through a CallBackListener.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.ContractBean;

public interface IHouseInfoDetailsMode {
    /**获取合同详情*/
    void getContractInfo(int contractId, String caseSerial, int houseId, int generation, CallBackListener callBackListener);
    /**业主建约合同草稿*/
    void contractCreate(ContractBean contractBean, CallBackListener callBackListener);
    /**开门或锁门*/
    void openOrLockDoor(int contractId, String cardNumber, int locked, CallBackListener callBackListener);
    /**获取草稿合同默认数据*/
    void getContractRefer(int houseId, CallBackListener callBackListener);
}
