/*
 * Holds a building's id and its displayed building number, as a serializable value.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A building number shown in the building list.
 */
public class BuildingBean implements Serializable {

    /**
     * The id identifies the building, while number is what the list shows.
     */
    private int buildingID;
    private int number;//楼栋号

    public int getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(int buildingID) {
        this.buildingID = buildingID;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
