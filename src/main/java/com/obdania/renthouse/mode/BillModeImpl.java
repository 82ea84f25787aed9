/*
 * Sends bill, door and payment requests to the server and hands each raw response back to the
 * caller. Each public method builds a new HashMap of parameters and turns it into RequestParams
 * with RentHouseApplication's getHttpRequestParams and an ApiConfig endpoint. It then posts them
 * through the xUtils asynchronous HTTP client. The four callbacks have the same shape in every
 * method: success passes the unparsed response string to the listener's onSuccess, and an error
 * passes the Throwable to onFailure. Cancellation is only logged, and onFinished does nothing. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillModeImpl implements IBillMode {

    /**
     * Builds the paid-bill list query. Each filter is added only when it carries a value, and the
     * page always carries index, count and a sort order. Because each callback only forwards or
     * logs, the listener hears nothing if the request is cancelled.
     */
    @Override
    public void getPaidBillRefreshDates(int unitId, String mode, int index, int count, long startTime, long endTime, String sort, final CallBackListener callBackListener) {
		HashMap<String, Object> objectHashMap = new HashMap<>();

		// If unitId is zero or negative the key is left out entirely. A positive id is sent as a
		// String, not an Integer.
		if (unitId > 0) {
			objectHashMap.put("unitId", String.valueOf(unitId));
		}

		// Each time bound is sent only when positive. Integer division by 1000 drops the last
		// three digits, so 1234567 becomes 1234. The value stays a long, unlike unitId.
		if (startTime > 0){
			objectHashMap.put("startTime", startTime / 1000);
		}

		if (endTime > 0){
			objectHashMap.put("endTime", endTime / 1000);
		}

		// TextUtils.isEmpty treats null and "" alike, so neither one adds a mode key.
		if (!TextUtils.isEmpty(mode)){
			objectHashMap.put("mode", mode);
		}

		PagingBean pagingBean = new PagingBean();
		pagingBean.setIndex(index);
		pagingBean.setCount(count);

		// A null or empty sort falls back to "DESC", so the page always has an explicit order.
		if (!TextUtils.isEmpty(sort)){
            pagingBean.setSort(sort);
        }else {
            pagingBean.setSort("DESC");
        }
		// The PagingBean itself is stored under one key; turning it into request data is left to
		// getHttpRequestParams.
		objectHashMap.put("paging", pagingBean);

		// The refresh and load-more variants of the paid-bill list use the same getBillList
		// endpoint.
		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getBillList,objectHashMap);

		KLog.d("dlh","getPaidBillRefreshDates--->index-->"+index+"---count-->"+count);

	    x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				// A cancelled request only logs its message; neither onSuccess nor onFailure is
				// called.
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * Builds the same map, endpoint and defaults as getPaidBillRefreshDates; only the order of the
	 * puts and the log label differ. Order does not matter in a HashMap, so the same arguments
	 * give the same request.
	 */
	@Override
	public void getPaidBillLoadMoreDates(int unitId,String mode,int index, int count, long startTime, long endTime, String sort, final CallBackListener callBackListener) {

        HashMap<String, Object> objectHashMap = new HashMap<>();

		if (unitId > 0) {
			objectHashMap.put("unitId", String.valueOf(unitId));
		}

        if (!TextUtils.isEmpty(mode)){
            objectHashMap.put("mode", mode);
        }

		if (startTime > 0){
			objectHashMap.put("startTime", startTime / 1000);
		}

		if (endTime > 0){
			objectHashMap.put("endTime", endTime / 1000);
		}

		PagingBean pagingBean = new PagingBean();
		pagingBean.setIndex(index);
		pagingBean.setCount(count);
		// The sort again defaults to "DESC" when it is null or empty.
		if (!TextUtils.isEmpty(sort)){
			pagingBean.setSort(sort);
		}else {
			pagingBean.setSort("DESC");
		}
        objectHashMap.put("paging", pagingBean);

		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getBillList,objectHashMap);

        KLog.d("dlh","getPaidBillLoadMoreDates--->index-->"+index+"---count-->"+count);

		x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Lists not-yet-sent bills through the getContractList endpoint instead of getBillList. This
     * query has no time bounds and sets no sort on the PagingBean.
     */
    @Override
    public void getNotSendBillRefreshDates(int unitId, String mode, int index, int count, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();

        if (unitId > 0) {
            objectHashMap.put("unitId", String.valueOf(unitId));
        }

        // Unlike the paid-bill methods, mode is put without checking it, so a null or empty mode
        // still produces a "mode" entry.
        objectHashMap.put("mode",mode);

        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        objectHashMap.put("paging", pagingBean);

        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getContractList,objectHashMap);

        KLog.d("dlh","getPaidBillLoadMoreDates--->index-->"+index+"---count-->"+count);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds exactly the same request as getNotSendBillRefreshDates for the same arguments: same
     * endpoint, same unconditional mode and the same unsorted paging.
     */
    @Override
    public void getNotSendBillLoadMoreDates(int unitId, String mode, int index, int count, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();

        if (unitId > 0) {
            objectHashMap.put("unitId", String.valueOf(unitId));
        }

        objectHashMap.put("mode",mode);

        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        objectHashMap.put("paging", pagingBean);

        RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getContractList,objectHashMap);

        KLog.d("dlh","getPaidBillLoadMoreDates--->index-->"+index+"---count-->"+count);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","onSuccess--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends only the bill id, as a String, to confirmBillReceive. No value is checked, so zero or
     * a negative id is still sent.
     */
    @Override
	public void confirmBillReceive(int billId, final CallBackListener callBackListener) {
		HashMap<String, Object> objectHashMap = new HashMap<>();

		objectHashMap.put("billId", String.valueOf(billId));
	
		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.confirmBillReceive,objectHashMap);
	
		x.http().post(params, new Callback.CommonCallback<String>() {
		
			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--->"+result);
	            callBackListener.onSuccess(result);
			}
		
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}
		
			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}
		
			@Override
			public void onFinished() {
			
			}
		});
	
	}
	
	/**
	 * Sends the door command for a contract. contractId and locked are always sent, as Strings,
	 * and locked goes through unchanged, with no check on its range.
	 */
	@Override
	public void openOrLockDoor(int contractId, int cardNumber, int locked, final CallBackListener callBackListener) {
		HashMap<String, Object> objectHashMap = new HashMap<>();

		objectHashMap.put("contractId", String.valueOf(contractId));

		// A cardNumber of zero or less leaves the key out of the request.
		if (cardNumber > 0) {
			objectHashMap.put("cardNumber", String.valueOf(cardNumber));
		}

		objectHashMap.put("locked", String.valueOf(locked));
		
		// Logs the finished parameter map as JSON through fastjson before the request is built.
		KLog.d("dlh","Request_parameter:"+JSON.toJSON(objectHashMap));
		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.openOrLockDoor,objectHashMap);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Copies thirteen BillBean getters into the map exactly as they are returned, with no checks
	 * or conversion. A null billBean throws a NullPointerException at the first getter, before any
	 * request is sent.
	 */
	@Override
	public void createBill(BillBean billBean, final CallBackListener callBackListener) {
		HashMap<String, Object> hashMap = new HashMap<String,Object>();

		hashMap.put("contractId",billBean.getContractId());
		hashMap.put("endDate",billBean.getEndDate());
		hashMap.put("costRent",billBean.getCostRent());
		hashMap.put("costWater",billBean.getCostWater());
		hashMap.put("costElectric",billBean.getCostElectric());
		hashMap.put("costPm",billBean.getCostPm());
		hashMap.put("costInternet",billBean.getCostInternet());
		hashMap.put("costTv",billBean.getCostTv());
		hashMap.put("recordWater",billBean.getRecordWater());
		hashMap.put("recordElectric",billBean.getRecordElectric());
		hashMap.put("recordDate",billBean.getRecordDate());
		hashMap.put("costDescription",billBean.getCostDescription());
		// costTotal comes from the bean; it is not computed here from the separate cost fields.
		hashMap.put("costTotal",billBean.getCostTotal());

		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.SaveBill,hashMap);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * billId goes in as an Integer, while confirmBillReceive sends the same id as a String.
	 */
	@Override
	public void getBillDetail(int billId, final CallBackListener callBackListener) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("billId",billId);
	
		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getBillDetail,hashMap);
	
		x.http().post(params, new Callback.CommonCallback<String>() {
		
			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}
		
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}
		
			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}
		
			@Override
			public void onFinished() {
			
			}
		});
	
	}

	/**
	 * contractId is sent as an Integer under the getBillingRefer endpoint. Zero or negative values
	 * are not filtered out.
	 */
	@Override
	public void getBillingRefer(int contractId, final CallBackListener callBackListener) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("contractId",contractId);

		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getBillingRefer,hashMap);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * The id list is converted to an Object[] before it is put in the map. A null list throws a
	 * NullPointerException here, and an empty list sends an empty array.
	 */
	@Override
	public void pressPayment(List<Integer> billIds, final CallBackListener callBackListener) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("billIds",billIds.toArray());

		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.pressPayment,hashMap);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * Deleting a bill posts to the hrBillCancelBill endpoint, with billId as an Integer.
	 */
	@Override
	public void deleteBill(int billId, final CallBackListener callBackListener) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("billId",billId);

		RequestParams params = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.hrBillCancelBill,hashMap);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				KLog.d("dlh","onSuccess--Result:->"+result);
				callBackListener.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				callBackListener.onFailure(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				KLog.d("dlh",cex.getMessage());
			}

			@Override
			public void onFinished() {

			}
		});

	}

}
