/*
 * Serializable data holder for a checkout record. It ties a contract to a vacate date, a numeric
 * mode and state, a total deduction with its itemized list, a deposit file reference and a reason.
 * Each field is read and written only through a plain getter and setter, with no validation or
 * derived values.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable{

    private int checkoutId;
    private ContractBean contract;
    private String vacateDate;
    private int mode;
    private int state;
    /**
     * Nothing here ties this amount to the items in deductionDetail. The two are set
     * independently, so a caller that changes one has to keep the other in step itself.
     */
    private float deduction;
    /**
     * Null until setDeductionDetail is called. The getter returns the stored list reference
     * itself, so changes made through it show up in this bean.
     */
    private List<DeductionItemBean> deductionDetail;
    private String depositFile;
    private String reason;

    public int getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(int checkoutId) {
        this.checkoutId = checkoutId;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getDeduction() {
        return deduction;
    }

    public void setDeduction(float deduction) {
        this.deduction = deduction;
    }

    public List<DeductionItemBean> getDeductionDetail() {
        return deductionDetail;
    }

    public void setDeductionDetail(List<DeductionItemBean> deductionDetail) {
        this.deductionDetail = deductionDetail;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
