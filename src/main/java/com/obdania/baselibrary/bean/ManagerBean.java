/*
 * Carries a manager's full name and mobile number as two strings with plain getters and setters,
 * and is Serializable so it can be stored or passed whole.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * The manager of a house: name and mobile.
 */
public class ManagerBean implements Serializable {

    private String fullname;
    private String mobile;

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
}
