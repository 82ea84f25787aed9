/*
 * Serializable set of five independent integer counters (rental, vacant, normal, throwing,
 * renewing), each with a plain getter and setter. None is computed from the others, and all are
 * zero until set.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

public class UserRentStateBean implements Serializable{
    /**
     * No total is enforced: rentalCount is not checked against the other counts, so each value is
     * exactly what was last set.
     */
    private int rentalCount;
    private int vacantCount;
    private int normalCount;
    private int throwingCount;
    private int renewingCount;

    public int getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(int rentalCount) {
        this.rentalCount = rentalCount;
    }

    public int getVacantCount() {
        return vacantCount;
    }

    public void setVacantCount(int vacantCount) {
        this.vacantCount = vacantCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getThrowingCount() {
        return throwingCount;
    }

    public void setThrowingCount(int throwingCount) {
        this.throwingCount = throwingCount;
    }

    public int getRenewingCount() {
        return renewingCount;
    }

    public void setRenewingCount(int renewingCount) {
        this.renewingCount = renewingCount;
    }
}
