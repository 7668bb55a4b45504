/*
 * Small user record that the static method fills from a fuller detail object.
 */
package com.netease.meixue.domain.model;

public class User {
    public String id;
    public String avatarUrl;
    public String name;
    public String age;
    public IdNamePair skinType;
    public int gender;
    public boolean followed;
    public boolean vip;
    public String signature;
    public String authDescription;
    public int authType;

    /**
     * Returns null when detail is null, otherwise a new User filled from detail; authDescription
     * is the one field taken from pubUserDetail, and only when that is not null, otherwise it
     * stays null.
     */
    public static User getUserByUserDetail(UserDetail detail, User pubUserDetail) {
        User user = null;
        if (detail != null) {
            user = new User();
            user.id = detail.id;
            user.avatarUrl = detail.avatarUrl;
            user.name = detail.name;
            user.age = detail.age;
            // A new pair is created every time, even when detail.skinType is null, so the result's
            // skinType is never null; in that case its id and name are both null.
            user.skinType = new IdNamePair();
            user.skinType.id = detail.skinType == null ? null : detail.skinType.id;
            user.skinType.name = detail.skinType == null ? null : detail.skinType.name;
            user.gender = detail.gender;
            user.followed = detail.followed;
            user.vip = detail.isVip;
            user.signature = detail.signature;
            user.authType = detail.authType;
            if (pubUserDetail != null) {
                user.authDescription = pubUserDetail.authDescription;
            }
        }

        return user;
    }
}
