/*
 * Rent account screen: loads ReceivAccount items, saves or adds accounts, and toggles a save
 * progress.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.ReceivAccount;

import java.util.List;

public interface IUserRentAccountAcivityView extends IBaseView {

    void lodingRemtAccountResult(int errorCode, String msg);

    /**
     * 刷新数据
     * @param list
     */
    void setRemtAccountDates(List<ReceivAccount> list);

    void saveAccountResult(int errorCode, String msg);

    /**
     * The add result also carries a position index along with the code and message.
     */
    void addReult(int errorCode, String msg, int position);

    void showSave();

    void dismissSave();

}
