/*
 * Groups the server, patch and template settings as three public fields, each null until assigned.
 */
package com.netease.meixue.data.model.config;

public class AppConfig {
    public AppServerConfig config;
    public AppPatchConfig hotfix;
    public AppTemplate template;
}
