package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A community (小区). Reached inside Units, which travels in Intents, so it must stay Serializable.
 */
public class CommunityBean implements Serializable {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
