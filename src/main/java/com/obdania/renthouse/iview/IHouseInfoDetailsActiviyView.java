/*
 * House detail screen contract covering door opening, contract loading and submission, renewal
 * agreement and contract reference data, each with its own result or progress callbacks.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.ContractBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;

public interface IHouseInfoDetailsActiviyView extends IBaseView {

    /**
     * The door-open outcome arrives only as an error message string, with no numeric code.
     */
    void setOpentDoorResult( String errorMs);

    void showOpenP();

    void dimessOpenP();

    void setResult(int code,String msg);

    void setLogin();

    void setContractBean(ContractBean contractBean);

    void submitResult(int errorCode,String msg,ContractBean contractBean);

    void showSubmit();

    void dimessSubmit();

    void setContractRefer(RoomHouseBaen roomHouseBaen,int errorCode,String msg);

    void setAgreeToRenewView(int errorCode, String msg);

}
