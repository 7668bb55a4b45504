/*
 * Plain holder of one string key and one string value, with no behaviour.
 */
package com.netease.meixue.social.auth.model;

public class ApiResult {
    public String key;
    public String value;
}
