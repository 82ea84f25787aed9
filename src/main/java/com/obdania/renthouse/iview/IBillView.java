/*
 * Callback contract for a bill screen that gets two separate list streams, BillBean bills and
 * NotSendBillBean bills, each split into refresh and load-more deliveries, plus coded results and
 * a total count.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.NotSendBillBean;

import java.util.List;

public interface IBillView extends IBaseView {

     /**
      * General outcome report, given as an error code with message text.
      */
     void  setResult(int errorCode, String msg);

     /**
      * Reports the press-payment outcome apart from setResult, using the same code and message
      * pair.
      */
     void setPressPayment(int errorCode, String msg);

     /**
      * 刷新数据
      * @param list
      */
     void setRefreshDates(List<BillBean> list);

     /**
      * 加载更多数据
      * @param list
      */
     void setLoadMoreDates(List<BillBean> list);

     /**
      * 底部底色数字
      * @param totalCount
      */
     void setTotalTvCount(int totalCount);

     /**
      * 刷新临时账单数据
      * @param list
      */
     void setNotSendRefreshDates(List<NotSendBillBean> list);

     /**
      * 加载更多临时账单数据
      * @param list
      */
     void setNotSendLoadMoreDates(List<NotSendBillBean> list);

}
