/*
 * Records one choice from a two-level selection as a serializable value. It stores two list
 * positions, a property-management id, a unit id and three display strings. Nothing here checks
 * that the positions and ids describe the same choice.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class QuickQueryViewSelectBean implements Serializable {

    /**
     * Both indexes read 0 in a new instance, which is the same as choosing the first position, so
     * an unset choice cannot be told apart from that one.
     */
    private int options1Index;
    private int options2Index;
    /**
     * The ids are stored separately from the indexes; changing one does not update the other.
     */
    private int propertyManagementBeanID;
    private int unitId;
    private String lable;
    private String pmName;
    private String unitName;

    public int getOptions1Index() {
        return options1Index;
    }

    public void setOptions1Index(int options1Index) {
        this.options1Index = options1Index;
    }

    public int getOptions2Index() {
        return options2Index;
    }

    public void setOptions2Index(int options2Index) {
        this.options2Index = options2Index;
    }

    public int getPropertyManagementBeanID() {
        return propertyManagementBeanID;
    }

    public void setPropertyManagementBeanID(int propertyManagementBeanID) {
        this.propertyManagementBeanID = propertyManagementBeanID;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
