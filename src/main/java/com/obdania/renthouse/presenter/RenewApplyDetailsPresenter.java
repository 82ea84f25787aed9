/*
 * Loads two consecutive contract generations for one renewal case and lets the landlord agree to
 * the renewal. Each loader first puts the view in RESULT_LODING and fetches one contract. It then
 * uses that contract's caseSerial and generation to fetch the neighbouring generation, nesting the
 * second request inside the first callback so it starts only after the first response has parsed.
 * Results reach the view as setResultDate followed by a success status, while error statuses,
 * status 102 and parse errors go to setResult or setLogin. setAgreeToRenew is separate and reports
 * through setAgreeToRenewView with 100 for success and 0 otherwise.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IRenewApplyDetailsView;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.HouseInfoDetailsModeImpl;
import com.obdania.renthouse.mode.IHouseInfoDetailsMode;
import com.obdania.renthouse.mode.IRenewMode;
import com.obdania.renthouse.mode.RenewModImpl;
import com.socks.library.KLog;

/**
 * 续约申请详情
 */
public class RenewApplyDetailsPresenter extends BasePresenter<IRenewApplyDetailsView> {
    /**
     * Renewal model; in this class only setAgreeToRenew uses it.
     */
    private IRenewMode renewMode;
    /**
     * Contract lookup model, shared by both loaders and used for both the first and the chained
     * request of each.
     */
    private IHouseInfoDetailsMode iHouseInfoDetailsMode;

    public RenewApplyDetailsPresenter(Context context, IRenewApplyDetailsView iView) {
        super(context, iView);
        renewMode = new RenewModImpl();
        iHouseInfoDetailsMode = new HouseInfoDetailsModeImpl();
    }

    /**
     * 通过id获取新合同信息，再获取上一代合同信息
     *
     * @param contractId
     * @param caseSerial
     * @param houseId
     * @param generation
     */
    public void getNewsContractInfo(int contractId, String caseSerial, int houseId, int generation) {
        //显示请求中状态
        iView.setResult(AppConfig.RESULT_LODING, "");
        // The requested contract is treated as the newer one, and its generation decides which
        // earlier contract is fetched next.
        iHouseInfoDetailsMode.getContractInfo(contractId, caseSerial, houseId, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // Parse errors here or in the ContractBean parse below are caught at the end
                    // of this method and reported as RESULT_FAIL with an empty message.
                    final BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            //解析新合同信息
                            final ContractBean newsContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            //获取远程老合同数据
                            if (newsContractBean != null && !TextUtils.isEmpty(newsContractBean.getCaseSerial()) && newsContractBean.getGeneration() > 0) {
                                // newsContractBean is final so the anonymous callback below can
                                // read it. The chained request passes 0 for contractId and houseId
                                // and picks the earlier contract by caseSerial and generation - 1,
                                // so a new contract of generation 3 leads to a request for
                                // generation 2. Generation 0 has no predecessor and fails the
                                // guard, as does a missing contract or an empty caseSerial.
                                iHouseInfoDetailsMode.getContractInfo(0, newsContractBean.getCaseSerial(), 0, newsContractBean.getGeneration() - 1, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        try {
                                            // This baseBean shadows the outer one and holds only
                                            // the second response.
                                            BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                            if (baseBean != null) {
                                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                    //解析老合同信息
                                                    ContractBean oldContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                                    // The newer contract is passed first and the older
                                                    // second. The data is handed over before the success
                                                    // status, so the view already holds both contracts
                                                    // when that status arrives.
                                                    iView.setResultDate(newsContractBean, oldContractBean);
                                                    iView.setResult(AppConfig.RESULT_SUCCESS, baseBean.getMessage());
                                                } else if (baseBean.getStatus() == 102) {
                                                    // Status 102 from either request goes to setLogin
                                                    // instead of a result status.
                                                    iView.setLogin();
                                                } else {
                                                    iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                                                }
                                            } else {
                                                iView.setResult(AppConfig.RESULT_FAIL, "");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // After a parse error the call still ends with a
                                            // RESULT_FAIL status following the earlier
                                            // RESULT_LODING.
                                            iView.setResult(AppConfig.RESULT_FAIL, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // A transport failure of the chained request passes the
                                        // throwable's message on as the failure text.
                                        iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
                                    }
                                });
                            } else {
                                //停止请求显示圈
                                iView.setResult(AppConfig.RESULT_FAIL, "系统错误->没有获取到续租详情");
                                // Reached when the first contract is null, has an empty caseSerial
                                // or has a generation of 0 or below; the dev log line is the only
                                // extra trace.
                                KLog.d("dev","系统错误－>新合同获取成功，旧合同获取失败");
                            }
                        } else if (baseBean.getStatus() == 102) {
                            // A 102 on the first request stops the chain before any second request
                            // is made.
                            iView.setLogin();
                        } else {
                            iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                        }
                    } else {
                        // A null parse result is reported as a failure with an empty message.
                        iView.setResult(AppConfig.RESULT_FAIL, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResult(AppConfig.RESULT_FAIL, "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure of the first request ends the call here, and no chained
                // request is made.
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }

    /**
     * 通过id获取老合同信息，再获取下一代合同信息
     *
     * @param contractId
     * @param caseSerial
     * @param houseId
     * @param generation
     */
    public void getOldContractInfo(int contractId, String caseSerial, int houseId, int generation) {
        //显示请求中状态
        iView.setResult(AppConfig.RESULT_LODING, "");
        // Mirrors getNewsContractInfo in the other direction: the requested contract is the older
        // one and the chained request asks for generation + 1, so a contract of generation 0 leads
        // to a request for generation 1. The guard here is generation >= 0, so generation 0
        // passes, unlike in the newer-first loader.
        iHouseInfoDetailsMode.getContractInfo(contractId, caseSerial, houseId, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            //解析老合同信息
                            final ContractBean newsContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            //获取远程下一代合同数据
                            if (newsContractBean != null && !TextUtils.isEmpty(newsContractBean.getCaseSerial()) && newsContractBean.getGeneration() >= 0) {
                                // newsContractBean here holds the first response, the older
                                // contract, and is final so the callback can read it. As in the
                                // other loader, contractId and houseId are sent as 0.
                                iHouseInfoDetailsMode.getContractInfo(0, newsContractBean.getCaseSerial(), 0, newsContractBean.getGeneration() + 1, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        try {
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null) {
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                //解析新合同信息
                                                final ContractBean oldContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                                // oldContractBean holds the generation + 1 response,
                                                // so setResultDate again receives the newer contract
                                                // first and the older second, the same order as in
                                                // getNewsContractInfo.
                                                iView.setResultDate(oldContractBean, newsContractBean);
                                                iView.setResult(AppConfig.RESULT_SUCCESS, baseBean.getMessage());
                                            } else if (baseBean.getStatus() == 102) {
                                                // Status 102 on the chained request is handled the
                                                // same way as on the first request.
                                                iView.setLogin();
                                            } else {
                                                iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                                            }
                                        } else {
                                            iView.setResult(AppConfig.RESULT_FAIL, "");
                                        }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            iView.setResult(AppConfig.RESULT_FAIL, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
                                    }
                                });
                            } else {
                                //停止请求显示圈
                                iView.setResult(AppConfig.RESULT_FAIL, "系统错误->没有获取到续租详情");
                                // The same failure text as in the other loader; reached for a null
                                // first contract, an empty caseSerial or a negative generation.
                                KLog.d("dev","系统错误－>新合同获取成功，旧合同获取失败");
                            }
                        } else if (baseBean.getStatus() == 102) {
                            iView.setLogin();
                        } else {
                            iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                        }
                    } else {
                        iView.setResult(AppConfig.RESULT_FAIL, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers parse errors of the first response, which end as a failure with an
                    // empty message.
                    iView.setResult(AppConfig.RESULT_FAIL, "");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }


    /**
     * 同意续租的操作
     *
     * @param contractBean
     */
    public void setAgreeToRenew(ContractBean contractBean) {
        // No loading state is set, and status 102 is not singled out. Any non-success status, a
        // null parse result, a parse exception or a transport failure all give code 0 with the
        // same failure text.
        renewMode.setAgreeToRenew(contractBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // Code 100 with the success text is the only positive outcome.
                            iView.setAgreeToRenewView(100,"同意续租成功");
                        }else{
                            iView.setAgreeToRenewView(0,"同意续租失败");
                        }
                    } else {
                        iView.setAgreeToRenewView(0,"同意续租失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setAgreeToRenewView(0,"同意续租失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setAgreeToRenewView(0,"同意续租失败");
            }
        });
    }

    @Override
    public void release() {

    }
}
