/*
 * Loads one checkout's detail and submits a checkout confirmation, turning the server's responses
 * into view calls. Both methods parse the response into a BaseBean inside a try, so malformed JSON
 * or a null response gives the same failure report as a null bean. A status equal to
 * AppConfig.RESULT_SUCCESS counts as success, status 102 goes to setLogin(), and any other status
 * forwards the server message. Only confirmCheckout drives the showP/dimessP progress pair.
 * getRoomInfoDetails reports through setResultRoomBean and setResult instead.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IExitRoomInfoDetailsActivityView;
import com.obdania.renthouse.mode.Beans.DeductionItemBean;
import com.obdania.renthouse.mode.Beans.RoomBean;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.ExitRoomInfoDetailsModeImpl;
import com.obdania.renthouse.mode.IExitRoomInfoDetailsMode;

import java.util.List;

public class ExitRoomInfoDetailsPresenter extends BasePresenter<IExitRoomInfoDetailsActivityView> {

    private IExitRoomInfoDetailsMode exitRoomInfoDetailsMode=new ExitRoomInfoDetailsModeImpl();

    public ExitRoomInfoDetailsPresenter(Context context, IExitRoomInfoDetailsActivityView iView) {
        super(context, iView);
    }

    /**
     * 获取退房详情
     */
    public void getRoomInfoDetails(int checkoutId) {
        exitRoomInfoDetailsMode.getRoomInfoDetails(checkoutId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean;
                try {
                    baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            RoomBean roomBean = JSON.parseObject(baseBean.getResult(), RoomBean.class);
                            if (roomBean != null) {
                                iView.setResultRoomBean(roomBean);
                                iView.setResult(AppConfig.RESULT_SUCCESS, "退租详情获取成功");
                            } else {
                                // A success status with no result body still reaches the view, but
                                // as AppConfig.RESULT_SUCCESS_NOT_DATA, so the view can tell it
                                // apart from a loaded record.
                                iView.setResult(AppConfig.RESULT_SUCCESS_NOT_DATA, "系统数据错误-->未查到退租详情");
                            }
                        } else if (baseBean.getStatus() == 102) {
                            // Status 102 calls only setLogin(). No setResult follows, so the view
                            // gets no status code for this request.
                            iView.setLogin();
                        } else {
                            iView.setResult(AppConfig.RESULT_FAIL, baseBean.getMessage());
                        }
                    } else {
                        iView.setResult(AppConfig.RESULT_FAIL, "系统数据错误-->未查到退租详情");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResult(AppConfig.RESULT_FAIL, "系统数据错误-->未查到退租详情");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures use a different message from the parse-failure and null-bean
                // paths, though both report AppConfig.RESULT_FAIL.
                iView.setResult(AppConfig.RESULT_FAIL, "网络或者系统数据错误-->未查到退租详情");
            }
        });
    }

    /**
     * 确定退房
     */
    public void confirmCheckout(int contractId, List<DeductionItemBean> deductionDetail, String code) {
        // showP() is matched by dimessP() on every path below, including the exception and
        // transport-failure paths.
        iView.showP();
        exitRoomInfoDetailsMode.confirmCheckout(contractId, deductionDetail, code, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean;
                try {
                    baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // Success reports the literal code 100 rather than an AppConfig
                            // constant. The success and 102 branches dismiss progress after
                            // notifying the view; the other branches dismiss it first.
                            iView.setSaveCheckoutResult(100, "同意退房");
                            iView.dimessP();
                        } else if (baseBean.getStatus() == 102) {
                            iView.setLogin();
                            iView.dimessP();
                        } else {
                            iView.dimessP();
                            iView.setSaveCheckoutResult(0, baseBean.getMessage());
                        }
                    } else {
                        iView.dimessP();
                        iView.setSaveCheckoutResult(0, "网络异常或者系统错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.dimessP();
                    iView.setSaveCheckoutResult(0, "网络异常或者系统错误");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessP();
                // A transport failure shows the same fixed message as a parse failure and drops
                // the throwable's own message.
                iView.setSaveCheckoutResult(0, "网络异常或者系统错误");
            }
        });
    }

    @Override
    public void release() {

    }
}
