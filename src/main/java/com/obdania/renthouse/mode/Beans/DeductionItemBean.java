/*
 * Serializable value holder for one checkout deduction line, with a name, a float cost and a
 * free-text description, read and written through plain getters and setters.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * One deduction line of a checkout: name, amount and description.
 */
public class DeductionItemBean implements Serializable {

    private String name;
    /**
     * Primitive float, so it reads as 0 when never set.
     */
    private float cost;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
