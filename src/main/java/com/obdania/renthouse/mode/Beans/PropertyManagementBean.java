/*
 * Serializable community record holding an id, name, address, district and the list of its Units.
 * Implementing IPickerViewData lets the picker display the object directly, taking the label from
 * getPickerViewText.
 */
package com.obdania.renthouse.mode.Beans;

import com.obdania.baselibrary.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A community (小区) with its units. Also the first column of the community/unit picker.
 */
public class PropertyManagementBean implements Serializable, IPickerViewData {

    /**
     * Primitive int, so a community that was never given an id reads as 0.
     */
    private int communityId;
    private String name;
    private String address;
    private String district;
    /**
     * Units needs no import because it sits in this same package; the list stays null until set.
     */
    private List<Units> units;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<Units> getUnits() {
        return units;
    }

    public void setUnits(List<Units> units) {
        this.units = units;
    }

    /**
     * The picker shows the community name.
     */
    @Override
    public String getPickerViewText() {
        // Returns the raw name field, so a community without a name gives a null label.
        return name;
    }
}
