/*
 * Holds editable user profile fields; boxed gender and birthday let null mark a value as unset.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserProfileEntity {
    public String id;
    public String nickname;
    public String signature;
    public String description;
    /**
     * Gson maps this field to the JSON key nosKey.
     */
    @SerializedName("nosKey")
    public String avatarNosKey;
    public String backgroundNosKey;
    public Integer gender;
    public RegionalismEntity region;
    public IdNamePairEntity skinType;
    public Long birthday;
}
