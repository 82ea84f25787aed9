package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A person on a contract: landlord (aUser), tenant (bUser) or co-tenant. Held by Serializable beans that
 * travel in Intents and sent in request bodies, where the getters name the JSON keys.
 */
public class ContractUser implements Serializable {

    private String fullname;
    private String mobile;
    private String idNumber;//身份证号
    private String idFaceFile;//身份证正面
    private String idBackFile;//身份证反面
    private String cardNumber;//门禁卡号
    private int isChild;//1 儿童
    private int locked;//门禁锁定

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdFaceFile() {
        return idFaceFile;
    }

    public void setIdFaceFile(String idFaceFile) {
        this.idFaceFile = idFaceFile;
    }

    public String getIdBackFile() {
        return idBackFile;
    }

    public void setIdBackFile(String idBackFile) {
        this.idBackFile = idBackFile;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }
}
