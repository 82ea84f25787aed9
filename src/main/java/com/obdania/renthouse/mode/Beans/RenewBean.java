/*
 * Holds one renewal entry as a serializable value. Each entry has a contract id, its house, the
 * two contract users, start and end dates, a bill day and a creation time. It has the same fields
 * and accessors as NotSendBillBean, but the two are separate types, so moving data between them
 * means copying each field. Every member is a plain get/set pair with no checks.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/***
 * 续租
 */
public class RenewBean implements Serializable {

    private int contractId;//合同ID
    private RoomHouseBaen house;//房屋

    private ContractUser aUser;//房东
    private ContractUser bUser;//租客

    /**
     * The dates are stored as text, and nothing here checks that endDate follows startDate.
     */
    private String startDate;//开始日期
    private String endDate;//结束日期

    /**
     * The bill day is a String, unlike ContractBean's int billingDay, so comparing the two needs a
     * conversion.
     */
    private String billDate;//账单日

    /**
     * The creation time reads 0 until set; this class fixes no unit for it.
     */
    private long createTime;//创建时间


    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public RoomHouseBaen getHouse() {
        return house;
    }

    public void setHouse(RoomHouseBaen house) {
        this.house = house;
    }

    public ContractUser getaUser() {
        return aUser;
    }

    public void setaUser(ContractUser aUser) {
        this.aUser = aUser;
    }

    public ContractUser getbUser() {
        return bUser;
    }

    public void setbUser(ContractUser bUser) {
        this.bUser = bUser;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
