/*
 * Uploads one local file as a multipart POST to the upload endpoint and passes the raw response or
 * error to the listener.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.socks.library.KLog;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ContractDepositImpl implements ContractDeposit {
    @Override
    public void uploadFile(String path, final CallBackListener callBackListener) {

        // Uses the getHttpRequestParams overload that takes no map, so the file is the only body
        // part added here.
        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.upload);
        params.setMultipart(true);
        // The path is wrapped in a File under the field name "file", without checking that the
        // file exists.
        params.addBodyParameter("file",new File(path),null);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled upload only logs its message; the listener is not called.
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
