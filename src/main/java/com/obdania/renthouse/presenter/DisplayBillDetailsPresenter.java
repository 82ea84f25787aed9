/*
 * Loads the details of a single bill and can delete it, both through BillModeImpl, reporting to an
 * IDisplayBillDetailsView. getBillDetail passes a parsed BillBean on success and null otherwise,
 * together with a status and message. deleteBill wraps its request in the view's show and dimess
 * calls and dismisses in both callbacks.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IDisplayBillDetailsView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.BillModeImpl;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IBillMode;

public class DisplayBillDetailsPresenter extends BasePresenter<IDisplayBillDetailsView> {

    private IBillMode billMode;

    public DisplayBillDetailsPresenter(Context context, IDisplayBillDetailsView iView) {
        super(context, iView);
        billMode = new BillModeImpl();
    }


    @Override
    public void release() {

    }

    /**
     * A failed request or a null reply becomes status 0 with a fixed failure message, so the view
     * has to check the bill for null before using it.
     */
    public void getBillDetail(int billId) {
        billMode.getBillDetail(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result holds one bill object; it is parsed into a BillBean and
                        // passed along with the server status and message.
                        BillBean billDetail = JSON.parseObject(baseBean.getResult(), BillBean.class);
                        iView.setResult(billDetail, baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.setResult(null, baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.setResult(null, 0, "获取详情失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResult(null, 0, "获取详情失败");
            }
        });
    }

    public void deleteBill(int billId) {
        iView.show();
        billMode.deleteBill(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean;
                // Parse errors are caught and treated like a null reply, so a malformed body still
                // reaches the failure branch and the progress indicator is dismissed.
                try {
                    baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                } catch (RuntimeException e) {
                    baseBean = null;
                }
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.deleteBillResult(baseBean.getStatus(), "撤销成功");
                    } else {
                        iView.deleteBillResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.deleteBillResult(0, "撤销失败");
                }
                iView.dimess();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures report status 0 with the exception's own message, which may
                // be null, instead of the fixed failure text.
                iView.deleteBillResult(0, throwable.getMessage());
                iView.dimess();
            }
        });
    }
}
