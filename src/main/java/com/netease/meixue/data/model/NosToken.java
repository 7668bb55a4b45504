/*
 * Holds a bucket name, an expiry as a long and a token string.
 */
package com.netease.meixue.data.model;

public class NosToken {
    public String bucket;
    public long expire;
    public String token;
}
