/*
 * Holds one bill as a serializable value. It carries an id, a billing period, a state code and a
 * payment channel, payment and settlement times, itemised and total costs, and the linked
 * contract. It also keeps water and electricity readings with their earlier values. Every member
 * is a plain get/set pair with no computation. Nothing here keeps costTotal equal to the item
 * costs or checks the codes against the lists in the field comments.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class BillBean implements Serializable {

    private int billId;//账单编号

    /**
     * The period dates are stored as text, while transferTime and settleTime are longs, and no
     * conversion between the two forms happens here.
     */
    private String startDate;
    private String endDate;//起始日期结束日期

    private int state;//{ "未账单", "未结算", "已结算" };
    /**
     * A new bill has transferChannel 0, which none of the listed channel codes uses, so an unset
     * channel reads as neither of them.
     */
    private int transferChannel;//（1）微信（2）支付宝（3）银行卡（4）现金
    /**
     * Both timestamps start at 0 until set; this class fixes no unit or epoch for them.
     */
    private long transferTime;
    private long settleTime;

    private float costRent;
    private float costWater;
    private float costElectric;
    private float costPm;
    private float costInternet;
    private float costTv;
    /**
     * The total is stored exactly as given and is not derived from the item fields above. For
     * example, setting costRent to 1000 and costWater to 30 leaves costTotal at whatever was last
     * set.
     */
    private float costTotal;
    private String costDescription;

    /**
     * The creation time is a String here, whereas ContractBean keeps its createTime as a long, so
     * copying between them needs a conversion.
     */
    private String createTime;

    private int contractId;
    /**
     * The contract reference and contractId are independent fields: setContract(c) leaves
     * getContractId() at its earlier value, so callers that change one must set the other
     * themselves.
     */
    private ContractBean contract;


    //水电信息
    private float recordWater;
    /**
     * Meter readings are floats here but Strings in BillDefaultParamBean, so filling one from the
     * other needs a parse or a format step.
     */
    private float recordElectric;
    private String recordDate;

    private String billNumber;//如 200308-1-201 2020年3月8日 1单元201 的账单

    /**
     * The Prev readings sit beside recordWater and recordElectric, but no usage or difference
     * between them is computed in this class.
     */
    private  float recordWaterPrev;
    private  float recordElectricPrev;

    public float getRecordElectricPrev() {
        return recordElectricPrev;
    }

    public void setRecordElectricPrev(float recordElectricPrev) {
        this.recordElectricPrev = recordElectricPrev;
    }

    public float getRecordWaterPrev() {
        return recordWaterPrev;
    }

    public void setRecordWaterPrev(float recordWaterPrev) {
        this.recordWaterPrev = recordWaterPrev;
    }

    /**
     * Mode is free text with no code list in this class, unlike CheckoutBean, whose mode is an int
     * code.
     */
    private String mode;

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTransferChannel() {
        return transferChannel;
    }

    public void setTransferChannel(int transferChannel) {
        this.transferChannel = transferChannel;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(long settleTime) {
        this.settleTime = settleTime;
    }

    public float getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(float costTotal) {
        this.costTotal = costTotal;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public float getCostRent() {
        return costRent;
    }

    public void setCostRent(float costRent) {
        this.costRent = costRent;
    }

    public float getCostWater() {
        return costWater;
    }

    public void setCostWater(float costWater) {
        this.costWater = costWater;
    }

    public float getCostElectric() {
        return costElectric;
    }

    public void setCostElectric(float costElectric) {
        this.costElectric = costElectric;
    }

    public float getCostPm() {
        return costPm;
    }

    public void setCostPm(float costPm) {
        this.costPm = costPm;
    }

    public float getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(float costInternet) {
        this.costInternet = costInternet;
    }

    public float getCostTv() {
        return costTv;
    }

    public void setCostTv(float costTv) {
        this.costTv = costTv;
    }

    public float getRecordWater() {
        return recordWater;
    }

    public void setRecordWater(float recordWater) {
        this.recordWater = recordWater;
    }

    public float getRecordElectric() {
        return recordElectric;
    }

    public void setRecordElectric(float recordElectric) {
        this.recordElectric = recordElectric;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }
}
