/*
 * Declares bill operations: payment, door control, defaults, receipt confirmation, detail,
 * creation and deletion. Each reports through a CallBackListener.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.BillBean;

import java.util.List;

/**
 * Unsent and paid bills each have a refresh and load-more pair taking index and count. The paid
 * pair also takes a start and end time and a sort.
 */
public interface IBillMode {
    /**支付账单*/
    void pressPayment(List<Integer> billIds, CallBackListener callBackListener);
    /**门锁控制*/
    void openOrLockDoor(int contractId, int cardNumber,int locked, CallBackListener callBackListener);
    /**获取账单默认数据*/
    void getBillingRefer(int contractId, CallBackListener callBackListener);
    /**确认收款*/
    void confirmBillReceive(int billId, CallBackListener callBackListener);
    /**根据billId获取账单详情*/
    void getBillDetail(int billId, CallBackListener callBackListener);
    /**未发账单下拉刷新*/
    void getNotSendBillRefreshDates(int unitId, String mode,int index,int count, CallBackListener callBackListener);
    /**未发账单上拉加载更多*/
    void getNotSendBillLoadMoreDates(int unitId, String mode,int index,int count, CallBackListener callBackListener);
    /**已发账单下拉刷新*/
    void getPaidBillRefreshDates(int unitId, String mode,int index,int count,long startTime, long endTime,String sort, CallBackListener callBackListener);
    /**已发账单上拉加载更多*/
    void getPaidBillLoadMoreDates(int unitId, String mode,int index,int count,long startTime, long endTime,String sort, CallBackListener callBackListener);
    /**创建租客账单*/
    void createBill(BillBean billBean,CallBackListener callBackListener);
    /**删除账单*/
    void deleteBill(int billId,CallBackListener callBackListener);
}
