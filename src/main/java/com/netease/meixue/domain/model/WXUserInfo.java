/*
 * Holds a nickname, an int sex, three location strings, an image link, a list of privilege strings
 * and two ids.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class WXUserInfo {

    public String openId;
    public String nickname;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public List<String> privilege;
    public String unionId;
}
