/*
 * Carries the values used to fill in a bill as one serializable value: a house, a contract user,
 * date strings, cost amounts, meter readings and a cost description. It only stores and returns
 * them. Types are mixed, with most amounts kept as text while water and electricity costs are
 * floats, so whoever reads the text fields must convert them.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class BillDefaultParamBean implements Serializable {


    private RoomHouseBaen house;
    private ContractUser bUser;
    /**
     * Both dates are text, and nothing here checks that dateLimit falls on or after dateStart.
     */
    private String dateStart;
    private String dateLimit;
    /**
     * Rent, property, internet and TV costs are Strings. Turning them into BillBean's float fields
     * with Float.parseFloat throws NumberFormatException on an empty or non-numeric value.
     */
    private String costRent;


    private String costPm;
    private String costInternet;
    private String costTv;

    /**
     * These two rates are floats and read as 0.0 when never set, while the String fields read as
     * null.
     */
    private float costWater;
    private float costElectric;

    /**
     * Readings and their date are text here, in contrast to BillBean's float readings.
     */
    private String recordWater;
    private String recordElectric;
    private String recordDate;
    private String costDescription;

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public RoomHouseBaen getHouse() {
        return house;
    }

    public void setHouse(RoomHouseBaen house) {
        this.house = house;
    }

    public ContractUser getbUser() {
        return bUser;
    }

    public void setbUser(ContractUser bUser) {
        this.bUser = bUser;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getCostRent() {
        return costRent;
    }

    public void setCostRent(String costRent) {
        this.costRent = costRent;
    }

    public String getCostPm() {
        return costPm;
    }

    public void setCostPm(String costPm) {
        this.costPm = costPm;
    }

    public String getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(String costInternet) {
        this.costInternet = costInternet;
    }

    public String getCostTv() {
        return costTv;
    }

    public void setCostTv(String costTv) {
        this.costTv = costTv;
    }

    public String getRecordWater() {
        return recordWater;
    }

    public void setRecordWater(String recordWater) {
        this.recordWater = recordWater;
    }

    public String getRecordElectric() {
        return recordElectric;
    }

    public void setRecordElectric(String recordElectric) {
        this.recordElectric = recordElectric;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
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
}
