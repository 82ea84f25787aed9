/*
 * Drives a house's contract screen. Each public method sends one request through the house-details
 * mode or the renew mode, then turns the JSON reply into calls on the view that BasePresenter
 * holds. Every success callback first parses the raw reply text into a BaseBean and compares its
 * status with AppConfig.RESULT_SUCCESS. Only on a match does it parse the nested result string a
 * second time into a ContractBean or RoomHouseBaen. Both mode objects are created with the
 * presenter and kept for its lifetime. The methods share no other state, so they can be called in
 * any order.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IHouseInfoDetailsActiviyView;
import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.HouseInfoDetailsModeImpl;
import com.obdania.renthouse.mode.IHouseInfoDetailsMode;
import com.obdania.renthouse.mode.IRenewMode;
import com.obdania.renthouse.mode.RenewModImpl;

public class HouseInfoDetailsActiviyPresenter extends BasePresenter<IHouseInfoDetailsActiviyView> {
    /**
     * Serves contract lookup, contract creation, door unlock or lock, and the contract reference
     * lookup. Renewal goes through renewMode instead.
     */
    private IHouseInfoDetailsMode houseInfoDetailsMode = new HouseInfoDetailsModeImpl();
    private IRenewMode renewMode = new RenewModImpl();

    public HouseInfoDetailsActiviyPresenter(Context context, IHouseInfoDetailsActiviyView iView) {
        super(context, iView);
    }

    //刷新合同信息
    public void getContractInfo(int contractId, String caseSerial, int houseId, int generation) {
        // Puts the view into the loading state before the request. Each later outcome other than
        // status 102 follows up with a success or fail setResult.
        iView.setResult(AppConfig.RESULT_LODING, "");
        houseInfoDetailsMode.getContractInfo(contractId, caseSerial, houseId, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // The reply is parsed from object.toString(). A null object or malformed text
                    // throws into the catch below and never reaches the status checks.
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // The result field is itself JSON text, so it is parsed again.
                            // setContractBean runs before setResult, so the contract is already
                            // set when the view sees the success state.
                            ContractBean contractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            iView.setContractBean(contractBean);
                            iView.setResult(AppConfig.RESULT_SUCCESS, baseBean.getMessage());
                        } else if (baseBean.getStatus() == 102) {
                            // Status 102 bypasses setResult and calls setLogin instead.
                            iView.setLogin();
                        } else {
                            iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                        }

                    } else {
                        // Reached when parsing returns no bean instead of throwing. The view gets
                        // the same fixed text as on a parse error.
                        iView.setResult(AppConfig.RESULT_FAIL, "网络异常");
                    }
                } catch (Exception e) {
                    // A parse error is printed and reported to the view as a failure.
                    e.printStackTrace();
                    iView.setResult(AppConfig.RESULT_FAIL, "网络异常");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures show the throwable's own message, not the fixed text used for
                // parse errors.
                iView.setResult(AppConfig.RESULT_FAIL, throwable.getMessage());
            }
        });
    }

    //生成合同
    public void contractCreate(ContractBean contractBean) {
        // The submit indicator opened here is closed after the parsed-reply branches, on a parse
        // error and in onFailure.
        iView.showSubmit();
        houseInfoDetailsMode.contractCreate(contractBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            ContractBean mContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            // The view gets the ContractBean parsed from the server's reply, not
                            // the contractBean passed in. The success code here is the literal
                            // 100, not AppConfig.RESULT_SUCCESS.
                            iView.submitResult(100, "合同创建成功", mContractBean);
                        } else {
                            // Every non-success status, 102 included, reports 0 with the server's
                            // message and a null bean.
                            iView.submitResult(0, baseBean.getMessage(), null);
                        }
                    } else {
                        iView.submitResult(0, "合同创建失败", null);
                    }
                    // Shared by all three parsed branches above, so the indicator closes whatever
                    // the status was.
                    iView.dimessSubmit();
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.submitResult(0, "合同创建失败", null);
                    iView.dimessSubmit();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.submitResult(0, throwable.getMessage(), null);
                iView.dimessSubmit();
            }
        });
    }

    //开锁或者锁定门
    public void openOrLockDoor(int contractId, String cardNumber, int locked) {
        // Opens the door-operation progress. Every path below, including the catch and onFailure,
        // ends with dimessOpenP.
        iView.showOpenP();
        houseInfoDetailsMode.openOrLockDoor(contractId, cardNumber, locked, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {

                            // locked picks the wording. 0 gives the unlock texts and any other
                            // value gives the lock texts; for example, locked=1 with a success
                            // status shows the lock-success text.
                            if (locked == 0) {
                                iView.setOpentDoorResult("解锁成功");
                            } else {
                                iView.setOpentDoorResult("锁定成功");
                            }

                        } else {
                            // The server's message is not passed on. Any non-success status
                            // collapses to the fixed unlock or lock failure text.
                            if (locked == 0) {
                                iView.setOpentDoorResult("解锁失败");
                            } else {
                                iView.setOpentDoorResult("锁定失败");
                            }
                        }
                    } else {
                        if (locked == 0) {
                            iView.setOpentDoorResult("解锁失败");
                        } else {
                            iView.setOpentDoorResult("锁定失败");
                        }
                    }
                    iView.dimessOpenP();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (locked == 0) {
                        iView.setOpentDoorResult("解锁失败");
                    } else {
                        iView.setOpentDoorResult("锁定失败");
                    }
                    iView.dimessOpenP();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure gives the same fixed text as a server-side failure, so the
                // view cannot tell the two apart.
                if (locked == 0) {
                    iView.setOpentDoorResult("解锁失败");
                } else {
                    iView.setOpentDoorResult("锁定失败");
                }
                iView.dimessOpenP();
            }
        });
    }

    /**
     * Sends the renewal through renewMode without any progress indicator. The view gets 100 with a
     * fixed success text or 0 with a fixed failure text, and never the server's message.
     */
    public void setAgreeToRenew(ContractBean object) {
        // Inside onSuccess, the callback's own parameter, also named object, shadows the
        // ContractBean argument.
        renewMode.setAgreeToRenew(object, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            iView.setAgreeToRenewView(100, "续租成功");
                        } else {
                            iView.setAgreeToRenewView(0, "续租失败");
                        }
                    } else {
                        iView.setAgreeToRenewView(0, "续租失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setAgreeToRenewView(0, "续租失败");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setAgreeToRenewView(0, "续租失败");
            }
        });
    }

    /**
     * Fetches reference data for a house. The reply's result is parsed as a JSON object whose
     * house field holds the RoomHouseBaen.
     */
    public void getContractRefer(int houseId) {
        houseInfoDetailsMode.getContractRefer(houseId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    // There is no null check on baseBean here. A null bean throws, and the catch
                    // reports it as status 0.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        JSONObject js = JSON.parseObject(baseBean.getResult());
                        RoomHouseBaen roomHouseBaens = JSON.parseObject(js.getString("house"), RoomHouseBaen.class);
                        // The raw status and message are passed through with the bean, so the view
                        // receives the status code itself.
                        iView.setContractRefer(roomHouseBaens, baseBean.getStatus(), baseBean.getMessage());
                    } else if (baseBean.getStatus() == 102) {
                        iView.setLogin();
                    } else {
                        // Any other status reaches the view with its own code and message and a
                        // null bean.
                        iView.setContractRefer(null, baseBean.getStatus(), baseBean.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors are reported as status 0 with the exception's message.
                    iView.setContractRefer(null, 0, e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setContractRefer(null, 0, throwable.getMessage());
            }
        });
    }


    @Override
    public void release() {

    }

}
