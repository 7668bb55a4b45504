/*
 * Holds sign, nonce and expire_time strings; expire_time is a string, not a number.
 */
package com.netease.meixue.data.model;

public class PushSignature {

    public String sign;

    public String nonce;

    public String expire_time;

}
