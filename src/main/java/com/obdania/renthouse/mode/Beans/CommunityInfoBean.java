/*
 * Plain serializable holder for one community info row: an address, a phone number and the text
 * label shown for that phone. Each field is reached only through its getter and setter pair.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * One row of the community info screen: address, phone and the phone label.
 */
public class CommunityInfoBean implements Serializable {

    private String address;
    private String phone;
    /**
     * The field name is spelled "Lable", and the getter and setter follow it, so keep all three
     * matched when renaming.
     */
    private String phoneLable;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneLable() {
        return phoneLable;
    }

    public void setPhoneLable(String phoneLable) {
        this.phoneLable = phoneLable;
    }
}
