/*
 * Serializable house record joining an id, room number, floor and verified flag with three nested
 * objects: the manager, the unit and the current contract. ContractHeadViewMode keeps a reference
 * to one of these next to its header texts.
 */
package com.obdania.renthouse.mode.Beans;

import com.obdania.baselibrary.bean.ManagerBean;
import java.io.Serializable;

/**
 * A house (room) with its unit, manager and current contract. Travels in Intents, so everything it
 * holds must stay Serializable.
 */
public class RoomHouseBaen implements Serializable {

    private int houseId;
    private String name;//房号
    /**
     * Primitive int, so a house whose floor was never set reads as floor 0.
     */
    private int floor;
    private int verified;//1 已认证
    private ManagerBean manager;
    private Units unit;
    /**
     * Stays null until set; read contract fields off a house only after a null check.
     */
    private ContractBean contract;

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

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public Units getUnit() {
        return unit;
    }

    public void setUnit(Units unit) {
        this.unit = unit;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }
}
