/*
 * Holds one rental contract as a serializable value. It covers both parties and the tenant list,
 * term dates, cost rates, rent and deposit terms, house details and facilities, meter readings,
 * confirmation flags, status codes and timestamps. Almost every member is a plain get/set pair.
 * The exception is the paper-file accessors, which move between a comma-separated string and the
 * stored list: ListUtils.join builds the text on the way out and String.split breaks it up on the
 * way in. A second pair of accessors hands the list out directly.
 */
package com.obdania.renthouse.mode.Beans;

import com.obdania.renthouse.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractBean implements Serializable {


    private int contractId;

    private String caseSerial;
    private int generation;//合同新旧 (1)新合同 （2）续签合同


    private String startDate;//租期起始时间
    private String endDate;//租期结束时间


    private ContractUser aUser;
    private ContractUser bUser;

    /**
     * Keeps the caller's list reference; its size is not compared with tenantCount.
     */
    private List<ContractUser> tenants;

    /**
     * Both confirmation flags read 0 in a new instance, which is neither listed code, so a check
     * for 1 or 2 matches neither until a flag is set.
     */
    private int aConfirmed;// (1)未确认（2）确认
    private int bConfirmed;// (1)未确认（2）确认
    private float costWater;
    private float costElectric;
    private float costTv;
    private float costInternet;
    private float costPm;
    private String costDescription;

    private RoomHouseBaen house;
    private int tenantCount;//允许入住人数

    private String houseLayout;//户型
    private int houseArea;//面积


    private String billDate;//每月账单发送日
    private int rentType;//(0) 月付 (1) 季付
    private float rent;//租金
    /**
     * The deposit is a whole number while rent is a float, so a fractional amount has to be
     * converted before setDeposit.
     */
    private int deposit;//押金
    private int depositType;//(1)本人签收 (2)转银行卡安全支配 (3)冻结微信支付宝押金
    /**
     * Unlike paperFiles, this comma-separated value has no list form or split step here; it is
     * stored and returned as one string.
     */
    private String depositFile;// 押金冻结文件的Urls  逗号隔开

    /**
     * Only the list is stored. getPaperFiles and setPaperFiles convert it to and from comma-joined
     * text, and the Collection accessors expose the list itself. Under JavaBeans naming the same
     * data therefore appears as two properties, paperFiles and paperFilesCollection.
     */
    private List<String> paperFiles;////纸质合同文件的Urls
    private FacilitieBean facilitie;//设施

    private int billingDay;//常规账单日
    private float recordWater;
    private float recordElectric;
    private String recordDate;

    private int locked;//上锁 合同合同对建立账单时候全部加锁

    /**
     * A new contract reads state 0, the first code in the list above, until setState is called.
     */
    private int state;// （0）正在录入（1）未开始（2）正在租住 （3）已到期（4）已解约 （9）已作废

    private long createTime;
    private long updateTime;

    private String additionalDescription;

    /**
     * Defaults to false. Its accessors are isNenewContractBean and setNenewContractBean, so
     * JavaBeans introspection names the property nenewContractBean.
     */
    private boolean isNenewContractBean;//是否是续约


    public boolean isNenewContractBean() {
        return isNenewContractBean;
    }

    public void setNenewContractBean(boolean nenewContractBean) {
        isNenewContractBean = nenewContractBean;
    }

    public FacilitieBean getFacilitie() {
        return facilitie;
    }

    public void setFacilitie(FacilitieBean facilitie) {
        this.facilitie = facilitie;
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

    public float getCostTv() {
        return costTv;
    }

    public void setCostTv(float costTv) {
        this.costTv = costTv;
    }

    public float getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(float costInternet) {
        this.costInternet = costInternet;
    }

    public float getCostPm() {
        return costPm;
    }

    public void setCostPm(float costPm) {
        this.costPm = costPm;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getCaseSerial() {
        return caseSerial;
    }

    public void setCaseSerial(String caseSerial) {
        this.caseSerial = caseSerial;
    }

    public int getGeneration() {
        return generation;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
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

    public List<ContractUser> getTenants() {
        return tenants;
    }

    public void setTenants(List<ContractUser> tenants) {
        this.tenants = tenants;
    }

    public int getaConfirmed() {
        return aConfirmed;
    }

    public void setaConfirmed(int aConfirmed) {
        this.aConfirmed = aConfirmed;
    }

    public int getbConfirmed() {
        return bConfirmed;
    }

    public void setbConfirmed(int bConfirmed) {
        this.bConfirmed = bConfirmed;
    }

    public void setHouse(RoomHouseBaen house) {
        this.house = house;
    }

    public RoomHouseBaen getHouse() {
        return house;
    }

    public int getTenantCount() {
        return tenantCount;
    }

    public void setTenantCount(int tenantCount) {
        this.tenantCount = tenantCount;
    }

    public String getHouseLayout() {
        return houseLayout;
    }

    public void setHouseLayout(String houseLayout) {
        this.houseLayout = houseLayout;
    }

    public int getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(int houseArea) {
        this.houseArea = houseArea;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public float getRent() {
        return rent;
    }

    public void setRent(float rent) {
        this.rent = rent;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }


    /**
     * Builds the text form by passing the stored list and a comma separator to ListUtils.join; it
     * pairs with setPaperFiles, which splits on the same comma.
     */
    public String getPaperFiles() {
        return ListUtils.join(paperFiles, ",");
    }

    /**
     * Always leaves a non-null list. Blank input gives an empty ArrayList, text without a comma
     * gives a one-item ArrayList, and text with a comma gives a split list.
     */
    public void setPaperFiles(String PaperFiles) {
        // trim() is used only for the emptiness test, so stored entries keep any surrounding
        // spaces. A null argument throws NullPointerException at this call.
        if (PaperFiles.trim().length() > 0) {
            if (PaperFiles.indexOf(",") >= 0) {
                // String.split drops trailing empty pieces but keeps leading ones. For example,
                // "a.jpg,b.jpg," gives [a.jpg, b.jpg], while ",a.jpg" gives ["", a.jpg].
                String[] s = PaperFiles.split(",");
                // Arrays.asList returns a fixed-size list backed by the array, so add or remove on
                // it throws UnsupportedOperationException, unlike the ArrayList built in the other
                // branches.
                this.paperFiles = Arrays.asList(s);
            } else {
                // A single name such as "a.jpg" becomes the resizable list [a.jpg].
                this.paperFiles = new ArrayList<String>();
                this.paperFiles.add(PaperFiles);
            }
        } else {
            // An empty or all-space string yields an empty list rather than null, so
            // getPaperFilesCollection then returns a list of size 0.
            this.paperFiles = new ArrayList<String>();
        }
    }

    /**
     * Returns the stored list itself, so changes made through it show up in getPaperFiles.
     */
    public List<String> getPaperFilesCollection() {
        return paperFiles;
    }

    /**
     * Stores the reference as given, without copying. A null argument is kept, and
     * getPaperFilesCollection then returns null.
     */
    public void setPaperFilesCollection(List<String> PaperFiles) {
        this.paperFiles = PaperFiles;
    }

    public int getBillingDay() {
        return billingDay;
    }

    public void setBillingDay(int billingDay) {
        this.billingDay = billingDay;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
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

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }
}
