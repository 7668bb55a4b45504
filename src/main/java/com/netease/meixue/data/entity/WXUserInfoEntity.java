/*
 * Holds a user-info response. Each field is bound by annotation to its JSON key, so headimgurl
 * lands in headImgUrl and privilege is read as a list of strings. sex is read as an int, so a
 * non-numeric value under that key makes Gson fail.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WXUserInfoEntity {

    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headImgUrl;
    @SerializedName("openid")
    public String openId;
    @SerializedName("unionid")
    public String unionId;
    @SerializedName("privilege")
    public List<String> privilege;
}
