/*
 * Serializable payee account of the landlord: a numeric id, a type code, holder name, account
 * number, bank and payment-code content. UserRentAccountModeImpl passes the whole bean as the body
 * on add and update, so renaming its properties can change what is sent.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A payee account of the landlord: type, holder name, account number, bank and the QR-code link.
 */
public class ReceivAccount implements Serializable {

    /**
     * The delete request takes this id by itself rather than the bean, so it must be filled for an
     * account that is to be removed.
     */
    private int accountId;
    private String accountType;//unionpay / alipay / wechat
    private String accountName;//户名
    private String accountValue;//账号
    private String depositParty;//开户行
    private String link;//收款码内容

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountValue() {
        return accountValue;
    }

    public void setAccountValue(String accountValue) {
        this.accountValue = accountValue;
    }

    public String getDepositParty() {
        return depositParty;
    }

    public void setDepositParty(String depositParty) {
        this.depositParty = depositParty;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
