/*
 * Holds a single key string in one public field.
 */
package com.netease.meixue.data.model;

public class InitAppInfo {
    public String key;
}
