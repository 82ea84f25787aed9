/*
 * Builds parameter maps for contract-renewal requests and posts them asynchronously with the
 * xUtils HTTP client, passing the raw response string or the thrown error to the caller's
 * CallBackListener. Each request map is handed to the application instance's getHttpRequestParams
 * together with an ApiConfig endpoint, and the resulting RequestParams is posted. One path fetches
 * a page of the contract list filtered by mode, unit and expiry. The other copies the fields of a
 * ContractBean into the map and submits it to the renewal endpoint. No state is kept between
 * calls.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.utils.ListUtils;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RenewModImpl implements IRenewMode {


    /**
     * 获取续租申请最新数据
     *
     * @param mode
     * @param unitId
     * @param expire
     * @param index
     * @param callBackListener
     */
    @Override
    public void getRenewApplyRefreshDates(String mode, int unitId, String expire, int index, final CallBackListener callBackListener) {
        // Each filter is added only when it carries a value, so a blank mode, a unitId of zero or
        // below, or a blank expire leaves that key out of the request instead of sending an empty
        // value.
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(mode))
            params.put("mode", mode);

        if (unitId > 0)
            params.put("unitId", unitId);
        if (!TextUtils.isEmpty(expire))
            params.put("expire", expire);

        // The caller chooses the page index, but the page size is always 10, whatever index is
        // passed.
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(10);
        params.put("paging", pagingBean);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getContractList, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result--->" + result);
                // The listener receives the unparsed response string, so parsing and checking the
                // server's status happen on the caller's side.
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // The isOnCallback flag is not passed on; the listener gets only the throwable.
                callBackListener.onFailure(ex);
            }

            // A cancelled request is only logged, so the listener hears neither success nor
            // failure in that case.
            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getRenewHistoryRefreshDates(String phone, CallBackListener callBackListener) {

    }

    @Override
    public void getRenewHistoryLoadMoreDates(String phone, CallBackListener callBackListener) {

    }

    @Override
    public void setAgreeToRenew(ContractBean contractBean, final CallBackListener callBackListener) {
        // Every field except paperFiles is put into the map without a check, so null getters
        // produce null values in the map, which HashMap accepts.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contractId", contractBean.getContractId());
        params.put("startDate", contractBean.getStartDate());
        params.put("endDate", contractBean.getEndDate());
        contractBean.getbUser();
        params.put("bUser", contractBean.getbUser());
        params.put("tenants", contractBean.getTenants());
        // getHouse() has to return a non-null house here, or building the map throws a
        // NullPointerException before any request is sent.
        params.put("houseId", contractBean.getHouse().getHouseId());
        params.put("tenantCount", contractBean.getTenantCount());
        params.put("houseLayout", contractBean.getHouseLayout());
        params.put("houseArea", contractBean.getHouseArea());

        params.put("rentType", contractBean.getRentType());
        params.put("rent", contractBean.getRent());
        params.put("deposit", contractBean.getDeposit());
        params.put("depositType", contractBean.getDepositType());

        params.put("depositFile", contractBean.getDepositFile());
        // paperFiles is sent only when the collection is non-null and non-empty; its entries are
        // joined by ListUtils with a comma separator into one string value.
        if (contractBean.getPaperFilesCollection() != null && contractBean.getPaperFilesCollection().size() > 0) {
            KLog.d("PaperFiles", "PaperFiles--->" + ListUtils.join(contractBean.getPaperFilesCollection(), ","));
            params.put("paperFiles", ListUtils.join(contractBean.getPaperFilesCollection(), ","));
        }
        params.put("billingDay", contractBean.getBillingDay());
        params.put("facilitie", contractBean.getFacilitie());
        params.put("recordWater", contractBean.getRecordWater());
        params.put("recordElectric", contractBean.getRecordElectric());
        params.put("recordDate", contractBean.getRecordDate());
        params.put("additionalDescription", contractBean.getAdditionalDescription());

        params.put("costWater", contractBean.getCostWater());
        params.put("costElectric", contractBean.getCostElectric());
        params.put("costTv", contractBean.getCostTv());
        params.put("costInternet", contractBean.getCostInternet());
        params.put("costPm", contractBean.getCostPm());
        params.put("costDescription", contractBean.getCostDescription());

        // The request goes to the contractContinue endpoint, and its callbacks behave the same way
        // as those in the contract-list request above.
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.contractContinue, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result--->" + result);

                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // As with the list request, cancellation is only logged and the listener is never
                // told.
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
