/*
 * Holds a token string together with its bucket name and an expire value.
 */
package com.netease.meixue.domain.model;

public class NosToken {
    public long expire;

    public String token;

    public String bucket;

}
