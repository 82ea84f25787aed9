/*
 * Sends bill requests through the bill mode and turns each response into one view callback:
 * creating a bill, loading a contract's default billing parameters, and loading one bill's detail.
 * Each public method passes its argument to the shared billMode with an anonymous
 * CallBackListener. On success, fastjson parses the response's toString() into a BaseBean and
 * compares its status with AppConfig.RESULT_SUCCESS. On a match, the nested result string is
 * parsed into the bean the view expects. Other statuses and transport failures end in a view call
 * with code 0 or the server's own status, as does a parse exception where a try block catches one.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IEditBillDetailsView;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.BillDefaultParamBean;
import com.obdania.renthouse.mode.BillModeImpl;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.IBillMode;

public class EditBillDetailsPresenter extends BasePresenter<IEditBillDetailsView> {
    private IBillMode billMode = new BillModeImpl();

    public EditBillDetailsPresenter(Context context, IEditBillDetailsView iView) {
        super(context, iView);
    }

    /**
     * 创建账单
     */
    public void createBill(final BillBean billBean) {
        // The view gets one setSaveBillResult call per outcome: code 100 with the server's parsed
        // bill on success, and 0 otherwise.
        billMode.createBill(billBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // This local shadows the createBill parameter, so only this branch reports
                        // the server's copy of the bill. The catch and onFailure paths hand back
                        // the caller's original bean.
                        BillBean billBean = JSON.parseObject(baseBean.getResult(), BillBean.class);
                        iView.setSaveBillResult(billBean, 100, "账单创建成功");
                    } else {
                        iView.setSaveBillResult(null, 0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setSaveBillResult(billBean, 0, "账单创建失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setSaveBillResult(billBean, 0, "账单创建失败");
            }
        });
    }

    /**
     * 获取合同账单编辑默认参数
     */
    public void getBillingRefer(int contractId) {
        // The contract id goes to the mode unchanged. The view receives a BillDefaultParamBean
        // with code 100 on success, and null with code 0 on any other path.
        billMode.getBillingRefer(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        BillDefaultParamBean billBean = JSON.parseObject(baseBean.getResult(), BillDefaultParamBean.class);
                        iView.getBillingRefer(billBean, 100, "获取默认参数成功");
                    } else {
                        iView.getBillingRefer(null, 0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike createBill, the failure paths here forward the exception's own
                    // message, which can be null.
                    iView.getBillingRefer(null, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.getBillingRefer(null, 0, throwable.getMessage());
            }
        });
    }

    /**
     * 账单详情
     */
    public void getBillDetail(int billId) {
        billMode.getBillDetail(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // With no try block, a malformed body or a null response throws out of onSuccess
                // instead of reaching setResult.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        BillBean billBean = JSON.parseObject(baseBean.getResult(), BillBean.class);
                        // The server's own status and message are passed through, so the view
                        // tells success apart by the status, not by a fixed code.
                        iView.setResult(billBean, baseBean.getStatus(), baseBean.getMessage());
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

    @Override
    public void release() {

    }
}
