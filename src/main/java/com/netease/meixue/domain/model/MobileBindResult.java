/*
 * Holds a binding result: user id, nickname and an integer type.
 */
package com.netease.meixue.domain.model;

public class MobileBindResult {
    public String userId;
    public String nickName;
    public int type;
}
