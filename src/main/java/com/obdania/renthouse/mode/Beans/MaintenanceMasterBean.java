/*
 * Serializable holder for a maintenance worker's name and phone, both plain strings read and
 * written through matching getters and setters, with no checks on either value.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A maintenance worker: name and phone.
 */
public class MaintenanceMasterBean implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
