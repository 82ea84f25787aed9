/*
 * Holds one unit of a community together with its rooms grouped by floor, as a serializable value
 * with plain getters and setters.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.List;

/**
 * One unit of a community with its floors, built locally for the room lists.
 */
public class BaseRoomByBuildingBean implements Serializable {

    /**
     * The existing comment calls this the community id; the unit has its own unitId below.
     */
    private int id;//小区ID
    private String name;
    private int unitId;
    /**
     * One element per floor group. It may be null until set, since nothing here initializes it.
     */
    private List<RoomByBuildingBean> roomByBuildingBeanList;//按楼层分组

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public List<RoomByBuildingBean> getRoomByBuildingBeanList() {
        return roomByBuildingBeanList;
    }

    public void setRoomByBuildingBeanList(List<RoomByBuildingBean> roomByBuildingBeanList) {
        this.roomByBuildingBeanList = roomByBuildingBeanList;
    }
}
