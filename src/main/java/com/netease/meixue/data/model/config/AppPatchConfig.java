/*
 * Holds a patch url string and a hash string, with nothing here checking either.
 */
package com.netease.meixue.data.model.config;

public class AppPatchConfig {
    public String url;
    public String sha1Hash;
}
