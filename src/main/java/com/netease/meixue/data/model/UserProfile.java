/*
 * Carries the editable fields of a user's profile. gender and birthday are boxed types so they can
 * be left null, unlike the int and long fields in UserDetail.
 */
package com.netease.meixue.data.model;

public class UserProfile {
    public String id;
    public String avatarNosKey;
    public String backgroundNosKey;
    public String nickname;
    public Integer gender;
    public Long birthday;
    public String signature;
    public IdNamePair skinType;
    public String description;
    public Regionalism region;
}
