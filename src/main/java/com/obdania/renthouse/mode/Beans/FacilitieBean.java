package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.List;

/**
 * Facilities of a room: the checked facility names, free text for other facilities (JSON key "extends")
 * and the initial water and electricity readings.
 */
public class FacilitieBean implements Serializable {

    private List<String> list;//配套设施
    private String extendsText;//其他设施
    private float recordWater;//水表读数
    private float recordElectric;//电表读数

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getExtends() {
        return extendsText;
    }

    public void setExtends(String extendsText) {
        this.extendsText = extendsText;
    }

    public float getRecordWater() {
        return recordWater;
    }

    public void setRecordWater(float recordWater) {
        this.recordWater = recordWater;
    }

    public float getRecordElectric() {
        return recordElectric;
    }

    public void setRecordElectric(float recordElectric) {
        this.recordElectric = recordElectric;
    }
}
