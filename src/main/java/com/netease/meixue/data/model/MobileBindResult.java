/*
 * Holds the outcome of binding a mobile number: a type code, a user id and a nickname.
 */
package com.netease.meixue.data.model;

public class MobileBindResult {
    public int type;
    public String userId;
    public String nickName;
}
