/*
 * Serializable holder for one tenant entry: an id, an addDelete flag, the linked ContractUser, a
 * tenant count, a deposit file reference and a list of paper file references. Fields are exposed
 * only through plain getters and setters.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import java.util.List;

public class TenantInfoBean implements Serializable {

    private int id;
    private int addDelete;
    private ContractUser contractUser;
    private int tenantCount;
    private String depositFile;
    /**
     * Null until set. The getter hands back the same list reference that was stored, so edits made
     * through it change this bean's contents.
     */
    private List<String> paperFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddDelete() {
        return addDelete;
    }

    public void setAddDelete(int addDelete) {
        this.addDelete = addDelete;
    }

    public ContractUser getContractUser() {
        return contractUser;
    }

    public void setContractUser(ContractUser contractUser) {
        this.contractUser = contractUser;
    }

    public int getTenantCount() {
        return tenantCount;
    }

    public void setTenantCount(int tenantCount) {
        this.tenantCount = tenantCount;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }

    public List<String> getPaperFiles() {
        return paperFiles;
    }

    public void setPaperFiles(List<String> paperFiles) {
        this.paperFiles = paperFiles;
    }


}
