/*
 * Check-out detail callbacks: room data, a general result, a separate save-checkout result, a
 * setLogin hook and progress toggles.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.RoomBean;

public interface IExitRoomInfoDetailsActivityView extends IBaseView {

    void setSaveCheckoutResult(int errorCode, String msg);

    void setResult(int errorCode, String msg);

    void setResultRoomBean(RoomBean roomBean);

    void setLogin();

    void showP();

    void dimessP();
}
