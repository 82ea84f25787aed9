/*
 * Renewal application details callbacks; setResultDate hands over the room contract and the
 * renewal contract together in one call.
 */
package com.obdania.renthouse.iview;

import com.obdania.renthouse.mode.Beans.ContractBean;

public interface IRenewApplyDetailsView extends IBaseView {

    void setLogin();

    void setAgreeToRenewView(int errorCode, String msg);

    void setResult(int errorCode, String msg);

    void setResultDate(ContractBean roomContractBean, ContractBean renewContractBean);
}
