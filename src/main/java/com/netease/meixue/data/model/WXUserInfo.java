/*
 * Holds a user's profile fields: identifiers, nickname, sex code, location, avatar link and a
 * privilege list.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class WXUserInfo {
    //普通用户的标识
    public String openId;
    public String nickname;
    public int sex;
    public String country;
    public String province;
    public String city;
    //用户头像链接
    public String headImgUrl;
    public List<String> privilege;
    public String unionId;
}
