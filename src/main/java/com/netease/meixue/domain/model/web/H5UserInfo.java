/*
 * Public-field holder for a user's avatar, id, name, skin type and age.
 */
package com.netease.meixue.domain.model.web;

public class H5UserInfo {
    public String avatarUrl;
    public String id;
    public String name;
    public String skinType;
    public String age;
}
