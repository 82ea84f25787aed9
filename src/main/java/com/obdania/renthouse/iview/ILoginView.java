/*
 * Login screen callbacks: an error message, the logged-in UserBean, and progress toggles.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.UserBean;

public interface ILoginView extends IBaseView {
    void setErooer(String msg);
    void getLoginResult(UserBean userBean);
    void showProgress();
    void dismissProgress();
}
