/*
 * Carries two upgrade flags, the upgrade link, four upgrade text strings and the latest version
 * string as public fields.
 */
package com.netease.meixue.data.model.config;

public class AppServerConfig {
    public boolean forceUpgrade;
    public boolean hasUpgrade;
    public String upgradeUrl;
    public String upgradeTitle;
    public String upgradeTxt;
    public String upgradeConfirm;
    public String upgradeCancel;
    public String latestVersion;
}
