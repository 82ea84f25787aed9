/*
 * Serializable holder for one period's rent figures: the period label plus total, cash, transfer
 * and debt amounts as floats, each filled and read only through its getter and setter.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * Rent figures of one period; label is "yyyy-MM".
 */
public class RentPreviewBean implements Serializable {

    private String label;
    /**
     * Nothing in this class ties total to cash, transfer and debt; any relation between them comes
     * from whatever fills the bean.
     */
    private float total;
    private float cash;
    private float transfer;
    private float debt;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getTransfer() {
        return transfer;
    }

    public void setTransfer(float transfer) {
        this.transfer = transfer;
    }

    public float getDebt() {
        return debt;
    }

    public void setDebt(float debt) {
        this.debt = debt;
    }
}
