/*
 * Holds a push signature together with its nonce and an expire time kept as a string.
 */
package com.netease.meixue.domain.model;

public class PushSignature {

    public String sign;
    public String nonce;
    public String expire_time;
}
