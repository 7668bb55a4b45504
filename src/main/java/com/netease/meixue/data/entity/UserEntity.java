/*
 * Plain data holder for a user as embedded in other records, with public fields only. Unlike
 * UserDetailEntity, skinType here is a raw JsonElement rather than a typed object.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;
import com.netease.meixue.data.model.UserSource;

public class UserEntity {
    public String id;
    public String name;
    public String nickname;
    public String avatarUrl;
    public String age;
    public long birthday;
    public String signature;
    public JsonElement skinType;
    public int gender;
    public boolean vip;
    public int authType;
    public String authDescription;
    public int followCount;
    public int commentCount;
    public boolean followed;
    public String authInfo;
    public String activeness;
    public UserSource source;
}
