/*
 * Loads, adds, updates and deletes a user's receiving accounts through a UserRentAccountMode
 * created in the constructor, and reports each outcome to the view as a numeric code plus a
 * message. Every reply is first parsed as a BaseBean. getReceivAccount further parses the result
 * as an array of ReceivAccount and splits it by account type, and it hands the view only the
 * accounts whose type is neither WX nor ALI. Update and delete both report through
 * saveAccountResult, while add reports through addReult with the new account's id and brackets its
 * request with showSave and dismissSave. release() is empty, so the model stays set after it.
 */
package com.obdania.renthouse.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.renthouse.constants.AppConfig;
import com.obdania.renthouse.iview.IUserRentAccountAcivityView;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.obdania.renthouse.mode.CallBackListener;
import com.obdania.renthouse.mode.UserRentAccountMode;
import com.obdania.renthouse.mode.UserRentAccountModeImpl;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class UserRentAccountAcivityPresenter extends BasePresenter<IUserRentAccountAcivityView> {

    /**
     * Created in the constructor and used by every request method.
     */
    private UserRentAccountMode userRentAccountMode;

    public UserRentAccountAcivityPresenter(Context context, IUserRentAccountAcivityView iView) {
        super(context, iView);
        userRentAccountMode = new UserRentAccountModeImpl();
    }

    public void getReceivAccount(String userId) {
        // Code 3 with an empty message is sent before the request starts. Afterwards the view gets
        // 100, 113, 102 or 0, depending on the reply.
        iView.lodingRemtAccountResult(3, "");
        userRentAccountMode.getReceivAccount(userId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<ReceivAccount> receivAccountList = JSONArray.parseArray(baseBean.getResult(), ReceivAccount.class);
                            if (receivAccountList != null && receivAccountList.size() > 0) {
                                List<ReceivAccount> otherAccounts = new ArrayList<>();//其他账号集合
                                List<ReceivAccount> wechatAliAccount = new ArrayList<>();//微信支付宝账号集合
                                for (ReceivAccount r : receivAccountList) {
                                    // Matching ignores case, so "wx", "Wx" and "ALI" all go to the
                                    // WX/ALI list. For example, the types [WX, BANK, ali] leave
                                    // only the BANK account for the view.
                                    if (r.getAccountType().equalsIgnoreCase("WX") || r.getAccountType().equalsIgnoreCase("ALI")) {
                                        wechatAliAccount.add(r);
                                    } else {
                                        otherAccounts.add(r);
                                    }
                                }
                                // The accounts are set before code 100 is sent, so the view
                                // already holds the list when the code arrives.
                                iView.setRemtAccountDates(otherAccounts);
                                // TextUtils.isEmpty is true for both null and "", so the view
                                // never receives a null message from these branches.
                                if (!TextUtils.isEmpty(baseBean.getMessage()))
                                    iView.lodingRemtAccountResult(100, baseBean.getMessage());
                                else
                                    iView.lodingRemtAccountResult(100, "");
                            } else {
                                // A successful status with a null or empty array is reported as
                                // 113, the same code used for any status other than RESULT_SUCCESS
                                // and 102.
                                if (!TextUtils.isEmpty(baseBean.getMessage()))
                                    iView.lodingRemtAccountResult(113, baseBean.getMessage());
                                else
                                    iView.lodingRemtAccountResult(113, "");
                            }

                        } else if (baseBean.getStatus() == 102) {
                            // 102 is the only non-success server status that is passed through to
                            // the view as its own code.
                            if (!TextUtils.isEmpty(baseBean.getMessage()))
                                iView.lodingRemtAccountResult(102, baseBean.getMessage());
                            else
                                iView.lodingRemtAccountResult(102, "");
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMessage()))
                                iView.lodingRemtAccountResult(113, baseBean.getMessage());
                            else
                                iView.lodingRemtAccountResult(113, "");
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or splitting exception is printed and reported as a failure.
                    e.printStackTrace();
                    iView.lodingRemtAccountResult(0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures use code 0, the same code as a thrown parsing exception.
                iView.lodingRemtAccountResult(0, throwable.getMessage());
            }
        });
    }

    /**
     * Shows no progress indicator. Both server branches pass the reply's status and message to
     * saveAccountResult, and a null parse gives 0 with an empty message.
     */
    public void updateReceivAccount(ReceivAccount receivAccount) {
        userRentAccountMode.updateReceivAccount(receivAccount, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.saveAccountResult(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.saveAccountResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.saveAccountResult(0, "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.saveAccountResult(0, throwable.getMessage());
            }
        });
    }

    public void addReceivAccount(ReceivAccount receivAccount) {
        // showSave runs before the request. dismissSave runs in both callbacks, after addReult on
        // success and before it on failure.
        iView.showSave();
        userRentAccountMode.addReceivAccount(receivAccount, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    KLog.d("dlh", baseBean.getResult());
                    // The result's accountId is what the view receives as the new account's id;
                    // a missing account object gives id 0.
                    ReceivAccount receivAccount = JSON.parseObject(baseBean.getResult(), ReceivAccount.class);
                    iView.addReult(baseBean.getStatus(), baseBean.getMessage(), receivAccount != null ? receivAccount.getAccountId() : 0);
                } else {
                    // A null BaseBean is reported as code 0, an empty message and account id 0.
                    iView.addReult(0, "", 0);
                }
                iView.dismissSave();
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismissSave();
                iView.addReult(0, throwable.getMessage(), 0);
            }
        });
    }

    /**
     * Reports through saveAccountResult, the same view method updateReceivAccount uses. The server
     * status and message are passed on without a success check, and a null parse gives 0 with the
     * fixed text 删除失败.
     */
    public void deleteReceivAccount(int accountId) {
        userRentAccountMode.delete(accountId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    iView.saveAccountResult(baseBean.getStatus(), baseBean.getMessage());
                } else {
                    iView.saveAccountResult(0, "删除失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.saveAccountResult(0, throwable.getMessage());
            }
        });
    }

    /**
     * Nothing is released here, so the model created in the constructor stays referenced.
     */
    @Override
    public void release() {

    }
}
