/*
 * Loads paid bills and not-yet-sent bills page by page through BillModeImpl and feeds them to an
 * IBillView, and also offers three one-off actions. Each list method parses the reply into a
 * BaseBean, pushes the paging total to the view (0 when paging is absent), then parses the result
 * into BillBean or NotSendBillBean lists. Refresh and load-more calls differ in which view setter
 * receives the page and which message goes with an empty page. confirmBillReceive and
 * openOrLockDoor hand the parsed BaseBean to a caller-supplied listener, while pressPayment
 * reports to the view.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IBillView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.NotSendBillBean;
import com.obdania.renthouse.mode.BillModeImpl;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IBillMode;

import java.util.List;

public class BillPresenter extends BasePresenter<IBillView> {

    /**
     * Model created once in the constructor and shared by every request below.
     */
    private IBillMode billMode;

    public BillPresenter(Context context, IBillView iView) {
        super(context, iView);
        billMode = new BillModeImpl();
    }


    @Override
    public void release() {

    }

    /**
     * All arguments are forwarded unchanged to the model; the presenter only interprets the reply.
     */
    public void getPaidBillRefreshDates(int unitId, String mode, int index, int count, final long startTime, final long endTime, String sort) {

        billMode.getPaidBillRefreshDates(unitId, mode, index, count, startTime, endTime, sort, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if(pagingBean!=null){
                        // The total comes from the paging block, not from the size of this page.
                        // For example, a total of 37 is shown even when this page returns 10
                        // bills.
                        iView.setTotalTvCount(pagingBean.getTotal());
                    }else {
                        iView.setTotalTvCount(0);
                    }
                    List<BillBean> billBeanList = JSON.parseArray(baseBean.getResult(), BillBean.class);
                    // A null or empty list clears the view's list with null and then reports
                    // RESULT_SUCCESS_NOT_DATA, so the view gets both an empty list and a no-data
                    // status.
                    if (billBeanList != null && billBeanList.size() > 0) {
                        iView.setRefreshDates(billBeanList);
                    } else {
                        iView.setRefreshDates(null);
                        iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, "暂无数据");
                    }
                } else {
                    // On a non-success status the current list is left as it is; only the status
                    // and server message reach the view.
                    iView.setResult(baseBean.getStatus(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure reports RESULT_FAIL with the exception message, which can be
                // null.
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }

    /**
     * Fetches the next paid page. Unlike refresh, every failure path first calls
     * setLoadMoreDates(null), so the view receives a list callback in every branch.
     */
    public void getPaidBillLoadMoreDates(final int unitId, final String mode, final int index, int count, final long startTime, final long endTime, final String sort) {
        billMode.getPaidBillLoadMoreDates(unitId, mode, index, count, startTime, endTime, sort, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if(pagingBean!=null){
                        iView.setTotalTvCount(pagingBean.getTotal());
                    }else {
                        iView.setTotalTvCount(0);
                    }
                    List<BillBean> billBeanList = JSON.parseArray(baseBean.getResult(), BillBean.class);
                    if (billBeanList != null && billBeanList.size() > 0) {
                        iView.setLoadMoreDates(billBeanList);
                    } else {
                        iView.setLoadMoreDates(null);
                        // An empty page is reported with its own end-of-list message rather than
                        // the refresh message.
                        iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, "没有更多数据");
                    }
                } else {
                    iView.setLoadMoreDates(null);
                    iView.setResult(baseBean.getStatus(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setLoadMoreDates(null);
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }

    /**
     * Refreshes bills not yet sent. The flow matches the paid refresh, but results are parsed as
     * NotSendBillBean and no date range or sort is passed.
     */
    public void getNotSendBillRefreshDates(int unitId, String mode, int index, int count) {
        billMode.getNotSendBillRefreshDates(unitId, mode, index, count, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if(pagingBean!=null){
                        iView.setTotalTvCount(pagingBean.getTotal());
                    }else {
                        iView.setTotalTvCount(0);
                    }
                    List<NotSendBillBean> billBeanList = JSON.parseArray(baseBean.getResult(), NotSendBillBean.class);
                    if (billBeanList != null && billBeanList.size() > 0) {
                        iView.setNotSendRefreshDates(billBeanList);
                    } else {
                        iView.setNotSendRefreshDates(null);
                        // The no-data status is sent with a null message here.
                        iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, null);
                    }
                } else {
                    iView.setResult(baseBean.getStatus(), baseBean.getMessage());

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }

    /**
     * Loads the next page of unsent bills. When the page is empty, only the no-data result is
     * reported and setNotSendLoadMoreDates is not called; failures do not touch the list either.
     */
    public void getNotSendBillLoadMoreDates(int unitId, String mode, int index, int count) {

        billMode.getNotSendBillLoadMoreDates(unitId, mode, index, count, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if(pagingBean!=null){
                        iView.setTotalTvCount(pagingBean.getTotal());
                    }else {
                        iView.setTotalTvCount(0);
                    }
                    List<NotSendBillBean> billBeanList = JSON.parseArray(baseBean.getResult(), NotSendBillBean.class);
                    if (billBeanList != null && billBeanList.size() > 0) {
                        iView.setNotSendLoadMoreDates(billBeanList);
                    } else {
                        iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, "暂无数据");
                    }
                } else {
                    iView.setResult(baseBean.getStatus(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());

            }
        });
    }

    /**
     * Parses the reply and passes the BaseBean to the given listener without checking its status,
     * so the caller decides what success means. Failures are forwarded as they are.
     */
    public void confirmBillReceive(int billId, final CallBackListener callBackListener) {
        billMode.confirmBillReceive(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    /**
     * Follows the same pass-through pattern as confirmBillReceive: contractId, cardNumber and
     * locked go to the model unchanged, and the parsed BaseBean goes to the caller's listener.
     */
    public void openOrLockDoor(int contractId, int cardNumber, int locked, final CallBackListener callBackListener) {
        billMode.openOrLockDoor(contractId, cardNumber, locked, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    /**
     * Sends one request for the whole list of bill ids. The view gets 100 on success and 0
     * otherwise.
     */
    public void pressPayment(List<Integer> billIds) {
        billMode.pressPayment(billIds, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // 100 here is a literal, not AppConfig.RESULT_SUCCESS, so the view sees
                        // 100 whatever that constant's value is.
                        iView.setPressPayment(100, "催租成功");
                    } else {
                        iView.setPressPayment(0, baseBean.getMessage());
                    }
                } else {
                    iView.setPressPayment(0, "催租失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setPressPayment(0, "催租失败");

            }
        });
    }
}
