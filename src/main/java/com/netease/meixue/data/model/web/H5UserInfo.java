/*
 * Profile fields passed to a web page: id, avatar, name, age and skin type, all as strings.
 */
package com.netease.meixue.data.model.web;

public class H5UserInfo {

    public String id;

    public String avatarUrl;

    public String name;

    public String age;

    public String skinType;
}
