/*
 * Serializable grouping of rooms by floor: an int id and the list of RoomHouseBaen on that floor,
 * so a building's rooms can be held as floor-keyed groups.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.List;

/**
 * One floor (id = floor number) with its rooms.
 */
public class RoomByBuildingBean implements Serializable {

    private int id;
    private List<RoomHouseBaen> rooms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<RoomHouseBaen> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomHouseBaen> rooms) {
        this.rooms = rooms;
    }
}
