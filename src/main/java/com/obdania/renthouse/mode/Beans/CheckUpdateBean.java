package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * Result of the update check: the newest build number and its version name.
 */
public class CheckUpdateBean implements Serializable {

    private int buildVersion;//最新版本号
    private String versionName;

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
}
