/*
 * Holds an init id and a key string.
 */
package com.netease.meixue.domain.model;

public class InitAppInfo {
    public String initId;
    public String key;
}
