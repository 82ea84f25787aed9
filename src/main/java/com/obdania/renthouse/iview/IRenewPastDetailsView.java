/*
 * Single callback giving the send-to-tenant outcome as a message string only.
 */
package com.obdania.renthouse.iview;

public interface IRenewPastDetailsView extends IBaseView {

    void setSendToTenant(String msg);
}
