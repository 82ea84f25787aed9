/*
 * Holds the data for a two-level selection as a serializable value: a list of
 * PropertyManagementBean items and, separately, a list of Units lists.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.ArrayList;

public class QuickQueryViewBean implements Serializable {
  private   ArrayList<PropertyManagementBean> options1Items ;
    /**
     * This is a list of lists, so one Units is reached by two indexes. For example, get(0).get(2)
     * is the third entry of the first inner list.
     */
    private  ArrayList<ArrayList<Units>> options2Items ;

    public ArrayList<PropertyManagementBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<PropertyManagementBean> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<Units>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<Units>> options2Items) {
        this.options2Items = options2Items;
    }
}
