/*
 * Requests a verification code for a mobile number and passes the raw response or error to the
 * listener.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPassModeImpl implements IForgetPassMode{

	@Override
	public boolean isCheck(String phone, CallBackListener listener) {
		return false;
	}

	@Override
	public void sendVerify(String mobileZone, String mobile, String cause, final CallBackListener callBackListener) {
		// Parameters are added straight onto RequestParams through the no-map overload instead of
		// being built in a HashMap.
		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.UserSendVerify);
		// A null or empty mobileZone defaults to "86". mobile and cause go through unchanged, even
		// when they are null.
		if (TextUtils.isEmpty(mobileZone)){
			params.addParameter("mobileZone","86");
		}else{
			params.addParameter("mobileZone",mobileZone);
		}
		
		params.addParameter("mobile",mobile);
		params.addParameter("cause",cause);
		
		x.http().post(params, new Callback.CommonCallback<String>() {
		
			@Override
			public void onSuccess(String result) {
				callBackListener.onSuccess(result);
			}
		
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}
		
			// A cancelled request calls neither listener method and logs nothing.
			@Override
			public void onCancelled(CancelledException cex) {
			
			}
		
			@Override
			public void onFinished() {
			
			}
		});
	}
}
