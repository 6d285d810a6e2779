/*
 * Result of the update check. checkUpdata fills it from JSON: upgrade chooses between the update
 * dialog and the up-to-date toast, and testUpdata sets downLoadUrl by hand.
 */
package com.lorsalin.constellation.bean;

public class AppUpdataModel {

    boolean upgrade;
    String downLoadUrl;
    String latestVersion;

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }
}
