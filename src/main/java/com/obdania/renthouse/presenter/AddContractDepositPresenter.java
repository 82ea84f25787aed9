/*
 * Uploads one local image through a ContractDepositImpl and reports the outcome to an
 * IAddContractDepositView. The head progress indicator is shown before the request and dismissed
 * at the end of both the success and the failure callback. On success the reply is parsed into a
 * BaseBean, and the accessName string from its result object is handed to the view.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IAddContractDepositView;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ContractDeposit;
import com.obdania.renthouse.mode.ContractDepositImpl;
import com.socks.library.KLog;

public class AddContractDepositPresenter extends BasePresenter<IAddContractDepositView> {

    /**
     * Model created once in the constructor and reused for every upload.
     */
    private ContractDeposit contractDeposit;

    public AddContractDepositPresenter(Context context, IAddContractDepositView iView) {
        super(context, iView);
        contractDeposit = new ContractDepositImpl();
    }

    /**
     * 上传证件，成功后把服务器的文件地址交给视图
     *
     * @param imageUri
     */
    public void uploadFile(String imageUri) {
        iView.showHeadProgress();
        contractDeposit.uploadFile(imageUri, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "----uploadHead---onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result is itself a JSON object, and only its accessName is passed
                        // on. For example, a result of {"accessName":"x"} gives the view "x".
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadHeadPhoto(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else {
                        iView.uploadHeadPhoto(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    // A reply that parses to null is reported with status 0, a fixed failure
                    // message and an empty address, the same as a transport failure.
                    iView.uploadHeadPhoto(0, "上传失败", "");
                }
                iView.dimessHeadProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh", "----uploadHead--onFailure---" + throwable.getMessage());
                iView.uploadHeadPhoto(0, "上传失败", "");
                iView.dimessHeadProgress();
            }
        });
    }

    @Override
    public void release() {

    }
}
