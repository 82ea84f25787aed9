package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply. 100 = success, 102 = login expired; result holds the JSON text of the
 * reply's result, which callers parse again.
 */
public class BaseBean implements Serializable {

    private int status;
    private String message;
    private String result;
    private PagingBean paging;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }
}
