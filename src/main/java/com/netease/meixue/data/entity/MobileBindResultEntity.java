/*
 * Mobile binding result: an int type, a user id and a nickname.
 */
package com.netease.meixue.data.entity;

public class MobileBindResultEntity {

    public int type;

    public String userId;

    public String nickName;
}
