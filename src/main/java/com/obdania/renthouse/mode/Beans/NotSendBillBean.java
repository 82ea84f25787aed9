/*
 * Holds one entry of a contract list as a serializable value. Each entry has a contract id, its
 * house, the two contract users, start and end dates, a bill day and a creation time. It has the
 * same fields and accessors as RenewBean, but the two classes share no type, so code cannot treat
 * one as the other without copying every field. Every member is a plain get/set pair.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/***
 * 获取未发送账单列表
 */
public class NotSendBillBean implements Serializable {

    private int contractId;//合同ID
    private RoomHouseBaen house;//房屋

    private ContractUser aUser;//房东
    private ContractUser bUser;//租客

    private String startDate;//开始日期
    private String endDate;//结束日期

    /**
     * The bill day is text here, while ContractBean also keeps an int billingDay, and nothing
     * links the two forms.
     */
    private String billDate;//账单日

    /**
     * The creation time is a long that reads 0 until set, whereas the dates above are strings.
     */
    private long createTime;//创建时间

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
