package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * Result of the update check: the newest build number, its version name and its download address.
 */
public class CheckUpdateBean implements Serializable {

    private int buildVersion;//最新版本号
    private String versionName;
    private String downloadUrl;//新版本下载地址

    public int getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
