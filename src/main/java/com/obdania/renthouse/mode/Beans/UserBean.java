/*
 * Serializable user record that doubles as the xUtils table user_info: the nine fields with
 * @Column become columns, while the four without it live only in the object. A user saved and then
 * loaded back from the table therefore has those four at null, so they have to be filled from
 * elsewhere after a load.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The logged-in user. Also the local table read and written by UserBeanDao by uid. The login reply
 * carries the token, which the application keeps in its preferences; token, password, password_old
 * and verifyCode are not stored in the table.
 */
@Table(name = "user_info")
public class UserBean implements Serializable {

    /**
     * Primary key with autoGen = false, so xUtils does not assign it: it must hold the server's
     * uid before the bean is saved, and it is the value rows are matched on.
     */
    @Column(name = "uid", isId = true, autoGen = false)
    private int uid;
    @Column(name = "fullname")
    private String fullname;
    @Column(name = "nickname")
    private String nickname;
    /**
     * Primitive int, so an unset gender reads as 0, which is not the value 1 noted here.
     */
    @Column(name = "gender")
    private int gender;//1 男
    @Column(name = "birthday")
    private String birthday;
    @Column(name = "intro")
    private String intro;
    @Column(name = "mobileZone")
    private String mobileZone;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "portraitFile")
    private String portraitFile;//头像文件名
    private String token;//登录令牌
    private String password;
    /**
     * The underscore carries into getPassword_old and setPassword_old, so anything that maps by
     * property name sees "password_old".
     */
    private String password_old;
    private String verifyCode;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMobileZone() {
        return mobileZone;
    }

    public void setMobileZone(String mobileZone) {
        this.mobileZone = mobileZone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPortraitFile() {
        return portraitFile;
    }

    public void setPortraitFile(String portraitFile) {
        this.portraitFile = portraitFile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
