/*
 * Holds one row of a room-management list as a serializable value: an id, a room state code, the
 * room address, the tenant name and phone, and a submit time. It only stores and returns these
 * values.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class ManangeBean implements Serializable {
    private  int id  ;
    /**
     * The state is an int, although its comment quotes the codes as strings. A new instance reads
     * 0, the first listed code, until set.
     */
    private  int  state ;   //房间状态 ("0":"可預定","1":"可入住","2":"準备中","3":"不在租","4":"未批准");
    private  String  roomAddress ;  //房间地址
    private  String  tenantName ; //租客的姓名
    /**
     * The phone number is plain text with no format check here.
     */
    private  String  tenanPhone ;  //租客的电话号码
    /**
     * The submit time is text, not a timestamp, so any sorting by it compares strings.
     */
    private  String  submitTime ; //提交时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenanPhone() {
        return tenanPhone;
    }

    public void setTenanPhone(String tenanPhone) {
        this.tenanPhone = tenanPhone;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
