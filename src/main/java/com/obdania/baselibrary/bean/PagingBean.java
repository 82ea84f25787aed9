package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Paging of a list: sent in requests (index = row offset, count, sort) and read back from replies (total).
 */
public class PagingBean implements Serializable {

    private int index;
    private int count;
    private String sort;//DESC / ASC
    private int total;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
