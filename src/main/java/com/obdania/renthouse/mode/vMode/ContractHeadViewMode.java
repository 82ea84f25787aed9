/*
 * Serializable view model for the contract header, holding the display texts (room name, person,
 * mobile, address), the verified flag and a RoomHouseBaen reference. The text fields are set
 * separately from houseBaen, and nothing here keeps them in step with it. When the model is
 * serialized, the whole house object graph goes with it.
 */
package com.obdania.renthouse.mode.vMode;

import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import java.io.Serializable;

/**
 * What the contract header shows: room, the person and phone, address and the verified badge.
 */
public class ContractHeadViewMode implements Serializable {

    private String roomName;
    private String fullname;
    private String mobile;
    private String houseAddress;
    /**
     * Plain int, so it reads as 0 when never set.
     */
    private int verified;//1 已认证
    private RoomHouseBaen houseBaen;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public RoomHouseBaen getHouseBaen() {
        return houseBaen;
    }

    public void setHouseBaen(RoomHouseBaen houseBaen) {
        this.houseBaen = houseBaen;
    }
}
