/*
 * Profile record whose gender and birthday are boxed types, so a null value stays distinct from
 * zero.
 */
package com.netease.meixue.domain.model;

public class UserProfile {
    public String id;

    public String avatarNosKey;

    public String backgroundNosKey;

    public String nickname;

    public IdNamePair skinType;

    public Integer gender;

    public Regionalism region;

    public String description;

    public String signature;

    public Long birthday;
}
