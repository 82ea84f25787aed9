/*
 * Bundles an optional contract, bill and checkout into one serializable value attached to a chat
 * message. Any of the three may stay null, and each setter simply replaces its reference.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/***
 * 用户聊天消息额外属性
 */
public class BaseUserMessageExtBean implements Serializable {

    private ContractBean contract;
    private BillBean bill;
    private CheckoutBean checkout;
    /**
     * The tag is filled from the fully qualified class name and, because it is not transient, is
     * serialized along with the other fields.
     */
    private String tag=BaseUserMessageExtBean.class.getName();

    public BaseUserMessageExtBean(){

    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contractBean) {
        this.contract = contractBean;
    }

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public CheckoutBean getCheckout() {
        return checkout;
    }

    public void setCheckout(CheckoutBean checkout) {
        this.checkout = checkout;
    }
}
