/*
 * Sends contract requests as HTTP POSTs through xUtils: fetching contract details, creating a
 * draft contract, opening or locking a door, and fetching draft defaults. Each method builds a
 * HashMap of parameters. It passes the map and an ApiConfig endpoint to the application's
 * getHttpRequestParams, then posts the result. The raw response string goes to the caller's
 * CallBackListener.onSuccess, and any error goes to onFailure. No state is kept between calls. A
 * cancelled request calls neither listener method.
 */
package com.obdania.renthouse.mode;

import android.text.TextUtils;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.constants.ApiConfig;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.utils.ListUtils;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HouseInfoDetailsModeImpl implements IHouseInfoDetailsMode {
    @Override
    public void getContractInfo(int contractId,String caseSerial,int houseId,int generation,final CallBackListener callBackListener) {
        HashMap params = new HashMap();
        // A zero or negative contractId means "not given" and is left out of the request.
        if (contractId>0){
            params.put("contractId", String.valueOf(contractId));
        }
        if (!TextUtils.isEmpty(caseSerial)){
            params.put("caseSerial", caseSerial);
        }
        if (houseId>0){
            params.put("houseId", String.valueOf(houseId));
        }
        // Unlike the ids, generation 0 is sent because the check is >= 0; only a negative value
        // leaves it out.
        if (generation>=0){
            params.put("generation", String.valueOf(generation));
        }
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.contractContent, params);
        // The post is asynchronous, so this method returns before any callback runs.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the whole response body under the tag "dlh" before handing it on unparsed.
                KLog.d("dlh","result--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void contractCreate(ContractBean contractBean,final CallBackListener callBackListener) {
        HashMap params = new HashMap();
        params.put("startDate",contractBean.getStartDate()); //合同开始时间
        params.put("endDate",contractBean.getEndDate()); //合同结束时间
        contractBean.getbUser();
        params.put("bUser",contractBean.getbUser()); //乙方
        params.put("tenants",contractBean.getTenants()); //同住人
        // getHouse() must not be null, or a NullPointerException is thrown here before any request
        // is made.
        params.put("houseId",contractBean.getHouse().getHouseId()); //房屋资源Id
        params.put("tenantCount",contractBean.getTenantCount()); //同住人数
        params.put("houseLayout",contractBean.getHouseLayout()); //房间配置
        params.put("houseArea",contractBean.getHouseArea()); //房屋面积（平方米）
        params.put("rentType",contractBean.getRentType()); //租赁类型
        params.put("rent",contractBean.getRent()); //租金
        params.put("deposit",contractBean.getDeposit()); //押金
        params.put("depositType",contractBean.getDepositType()); //押金方式
        params.put("depositFile",contractBean.getDepositFile()); //押金附件资源key。
        // paperFiles is sent only for a non-empty collection; with null or empty it is left out
        // entirely. The join runs twice, once for the log and once for the value.
        if (contractBean.getPaperFilesCollection()!=null&&contractBean.getPaperFilesCollection().size()>0){
            KLog.d("PaperFiles", "PaperFiles--->" + ListUtils.join(contractBean.getPaperFilesCollection(),","));
            params.put("paperFiles",ListUtils.join(contractBean.getPaperFilesCollection(),",")); //	租客身份证资源的key集合。以“，”隔开，如"key,key,key"
        }

        params.put("billingDay",contractBean.getBillingDay()); //每月账单日
        params.put("billDate",contractBean.getBillDate()); //账单起始日
        params.put("facilitie",contractBean.getFacilitie()); //房屋设施
        params.put("recordWater",contractBean.getRecordWater()); //最新的水表读数
        params.put("recordElectric",contractBean.getRecordElectric()); //最新的电表读数
        params.put("recordDate",contractBean.getRecordDate()); //读数日
        params.put("additionalDescription",contractBean.getAdditionalDescription()); //补充说明
        params.put("costWater",contractBean.getCostWater()); //水费单价（元/吨）
        params.put("costElectric",contractBean.getCostElectric()); //电费单价（元/度）
        params.put("costTv",contractBean.getCostTv()); //电视收费金额（元/月）
        params.put("costInternet",contractBean.getCostInternet()); //宽带收费金额（元/月）
        params.put("costPm",contractBean.getCostPm()); //物业费（元/月）
        params.put("costDescription",contractBean.getCostDescription()); //费用补充说明
        // Posts to ApiConfig.contractCreate; success and error are forwarded exactly as in
        // getContractInfo.
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.contractCreate, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void openOrLockDoor(int contractId,String cardNumber,int locked,final CallBackListener callBackListener) {
        // All three values go in without checks. contractId and locked are put as Integer, and
        // cardNumber is put even if null or empty.
        HashMap params = new HashMap();
        params.put("contractId",contractId);
        params.put("cardNumber",cardNumber);
        params.put("locked",locked);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.openOrLockDoor, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getContractRefer(int houseId, final CallBackListener callBackListener) {
        // houseId is sent as an Integer with no lower-bound check, unlike getContractInfo, which
        // drops ids of zero or below.
        HashMap params = new HashMap();
        params.put("houseId",houseId);
        RequestParams requestParams = RentHouseApplication.rentHouseApplication.getHttpRequestParams(ApiConfig.getContractRefer, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result--->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
