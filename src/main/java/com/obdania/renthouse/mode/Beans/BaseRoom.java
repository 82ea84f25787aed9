package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A house as listed for one unit: id, room name and floor. The presenter groups these by floor.
 */
public class BaseRoom implements Serializable {

    private int houseId;
    private String name;//房号
    private int floor;//楼层

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }
}
