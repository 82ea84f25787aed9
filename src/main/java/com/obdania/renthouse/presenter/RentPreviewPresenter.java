/*
 * Loads past bills and two badge counts for an IRentPreView. The two dot methods ask the bill
 * model for not-sent bills and paid bills and pass on only the paging total, using 0 when no
 * paging block came back. The list method asks the preview model for past bills and parses them
 * into RentPreviewBean objects. Non-success statuses and request failures are reported through
 * setResult.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRentPreView;
import com.obdania.renthouse.mode.Beans.RentPreviewBean;
import com.obdania.renthouse.mode.BillModeImpl;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IBillMode;
import com.obdania.renthouse.mode.IRentPreviewMode;
import com.obdania.renthouse.mode.RentPreviewModeImpl;
import com.socks.library.KLog;

import java.util.List;

/**
 * Title:过往账单
 */

public class RentPreviewPresenter extends BasePresenter<IRentPreView> {
    /**
     * Serves the past-bill list only.
     */
    private IRentPreviewMode rentPreviewMode = new RentPreviewModeImpl();
    /**
     * Serves both badge counts.
     */
    private IBillMode billMode = new BillModeImpl();

    public RentPreviewPresenter(Context context, IRentPreView iView) {
        super(context, iView);
    }

    /**
     * Passes 0 for both numeric arguments after statisticTime and reads nothing from the reply but
     * paging.getTotal. A non-success status forwards the server's status and message to setResult
     * unchanged.
     */
    public void getAddBillBtnDot(int unitId, String statisticTime) {
        billMode.getNotSendBillRefreshDates(unitId, statisticTime, 0, 0, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if (pagingBean != null) {
                        iView.setAddBillBtnDot(pagingBean.getTotal());
                    } else {
                        iView.setAddBillBtnDot(0);
                    }
                } else {
                    iView.setResult(baseBean.getStatus(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable's message becomes the error text, paired with RESULT_FAIL.
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });

    }

    public void getPayRentViewBtnDot(int unitId, String statisticTime) {
        // Same pattern as getAddBillBtnDot, but against the paid-bill query, with zeros and an
        // empty string for the extra arguments.
        billMode.getPaidBillRefreshDates(unitId, statisticTime, 0, 0, 0L, 0L, "", new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    PagingBean pagingBean = baseBean.getPaging();
                    if (pagingBean != null) {
                        iView.setPayRentViewBtnDot(pagingBean.getTotal());
                    } else {
                        iView.setPayRentViewBtnDot(0);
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

    //獲取過往帳單的列表
    public void getRenpreviwLvDate(String statisticTime, String systemTime, int unitId) {
        rentPreviewMode.getRenpreviwLvDate(statisticTime, systemTime, unitId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Logs the raw reply text before it is parsed.
                KLog.d("dlh", "getRenpreviwLvDate---onSuccess--->" + "object--->" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<RentPreviewBean> list = JSON.parseArray(baseBean.getResult(), RentPreviewBean.class);
                        // A null or empty list makes two calls in order: setRenpreviwLvDate with
                        // null, then setResult with RESULT_SUCCESS_NOT_DATA.
                        if (list != null && list.size() > 0) {
                            iView.setRenpreviwLvDate(list);
                        } else {
                            iView.setRenpreviwLvDate(null);
                            iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, "");
                        }

                    } else {
                        // Other statuses pass only the status code, with an empty message.
                        iView.setResult(baseBean.getStatus(), "");
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure reaches the view only when the throwable carries a non-empty message;
                // otherwise the view is not told.
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    KLog.d("dlh", "-onFailure---throwable.getMessage()-->" + throwable.getMessage());
                    iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
                }
            }
        });
    }

    /**
     * Nothing is cleared here; both models stay referenced.
     */
    @Override
    public void release() {

    }
}
