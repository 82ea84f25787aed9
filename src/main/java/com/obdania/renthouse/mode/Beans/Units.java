/*
 * Serializable unit record holding an address, id, house count, name, its CommunityBean and a list
 * of RoomHouseBaen houses. It implements IPickerViewData, so a unit can be used directly as a
 * picker item, with its name as the displayed text.
 */
package com.obdania.renthouse.mode.Beans;

import com.obdania.baselibrary.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class Units implements Serializable, IPickerViewData {

	private String address;
    private int unitId;
    /**
     * Stored as its own field; nothing here keeps it equal to houses.size().
     */
    private int houseCount;
    private String name;
    private CommunityBean community;
    private List<RoomHouseBaen> houses;



    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }


    /**
     * Returns the name unchanged, including null when no name was set.
     */
    @Override

    public String getPickerViewText() {

        return name;
    }

    public List<RoomHouseBaen> getHouses() {
        return houses;
    }

    public void setHouses(List<RoomHouseBaen> houses) {
        this.houses = houses;
    }


}
