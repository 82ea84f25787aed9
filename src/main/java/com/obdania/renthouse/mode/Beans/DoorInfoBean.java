/*
 * Holds one bound door card as a serializable value: an id, the card name, entry and exit times as
 * text, and a door type code, each behind a plain get/set pair.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/***
 * 绑定的软门卡
 */
public class DoorInfoBean implements Serializable {

    private int id;
    private String doorNumer;//房卡全名称
    /**
     * Both times are stored as raw strings; no parsing or ordering check happens here.
     */
    private String doorEntryIntoTime;//进入时间
    private String doorOutOfTime;//出租时间
    // （0）普通门卡（1）公寓门卡（2）宿舍门卡 (3)一键开门按钮
    private int doorType;

    /**
     * Returns 0 when never set, which is the first code listed for doorType, so an unset card
     * reads as that type.
     */
    public int getDoorType() {
        return doorType;
    }

    public void setDoorType(int doorType) {
        this.doorType = doorType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoorNumer() {
        return doorNumer;
    }

    public void setDoorNumer(String doorNumer) {
        this.doorNumer = doorNumer;
    }

    public String getDoorEntryIntoTime() {
        return doorEntryIntoTime;
    }

    public void setDoorEntryIntoTime(String doorEntryIntoTime) {
        this.doorEntryIntoTime = doorEntryIntoTime;
    }

    public String getDoorOutOfTime() {
        return doorOutOfTime;
    }

    public void setDoorOutOfTime(String doorOutOfTime) {
        this.doorOutOfTime = doorOutOfTime;
    }
}
