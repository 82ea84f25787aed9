/*
 * Declares the callback-based contract for fetching, adding, deleting and updating a user's
 * ReceivAccount entries, with results delivered through CallBackListener.
 */
package com.obdania.renthouse.mode;

import com.obdania.renthouse.mode.Beans.ReceivAccount;

public interface UserRentAccountMode {
    void getReceivAccount(String mobile,CallBackListener callBackListener);
    void addReceivAccount(ReceivAccount receivAccount,CallBackListener callBackListener);
    void delete(int id,CallBackListener callBackListener);
    void updateReceivAccount(ReceivAccount receivAccount,CallBackListener callBackListener);
}
