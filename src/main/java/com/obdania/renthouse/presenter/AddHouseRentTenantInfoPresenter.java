/*
 * Uploads a single image through ContractDepositImpl for an IAddHouseRentTenantInfoView. Replies
 * are parsed the same way as in the deposit upload, but results go to the view's image progress
 * and uploadImage callbacks. Progress is shown before the request and dismissed on both success
 * and failure.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IAddHouseRentTenantInfoView;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ContractDeposit;
import com.obdania.renthouse.mode.ContractDepositImpl;
import com.socks.library.KLog;

public class AddHouseRentTenantInfoPresenter extends BasePresenter<IAddHouseRentTenantInfoView> {
	private ContractDeposit contractDeposit;

	public AddHouseRentTenantInfoPresenter(Context context, IAddHouseRentTenantInfoView iView) {
		super(context, iView);
		contractDeposit = new ContractDepositImpl();
	}

	public void uploadFile(String imageUri) {
		iView.showImageProgress();
		contractDeposit.uploadFile(imageUri, new CallBackListener() {
			@Override
			public void onSuccess(Object object) {
				KLog.d("dlh", "----uploadHead---onSuccess---" + object.toString());
				BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
				if (baseBean != null) {
					// Only RESULT_SUCCESS reads accessName from the result object. Any other
					// status passes the server message with an empty address, so the view can tell
					// the cases apart by status.
					if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
						JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
						iView.uploadImage(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
					} else {
						iView.uploadImage(baseBean.getStatus(), baseBean.getMessage(), "");
					}
				} else {
					iView.uploadImage(0, "上传失败", "");
				}
				iView.dimessImageProgress();
			}

			@Override
			public void onFailure(Throwable throwable) {
				KLog.d("dlh", "----uploadHead--onFailure---" + throwable.getMessage());
				// Transport failures use status 0, the same as a reply that parses to null.
				iView.uploadImage(0, "上传失败", "");
				iView.dimessImageProgress();
			}
		});
	}

	@Override
	public void release() {

	}
}
