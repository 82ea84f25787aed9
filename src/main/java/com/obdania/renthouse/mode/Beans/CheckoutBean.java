/*
 * Holds one checkout record as a serializable value: its id, the vacate date as text, a reason
 * code and a deduction note, each behind a plain get/set pair.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class CheckoutBean implements Serializable {
    private int checkoutId;

    private String vacateDate;

    /**
     * A new instance has mode 0, which is not among the listed codes, and the listed codes skip 4
     * and 5.
     */
    private int mode;//(1)正常退租 (2)合同到期不续租 (3)拖欠租金要求退租 (6)房东要收回房间 (7)协商一致退租 (8)因房屋面临拆迁安全事故维修中止合同 (9)因租客違约终止租房合同 (10)租客要收回押金 (11)貸款导致标的物被法院查封强制执行

    /**
     * The deduction is free text, so any amount in it is neither checked nor summed here.
     */
    private String deduction;

    public int getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(int checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getVacateDate() {
        return vacateDate;
    }

    public void setVacateDate(String vacateDate) {
        this.vacateDate = vacateDate;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }
}
