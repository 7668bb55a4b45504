/*
 * Holds the parameters needed to start a payment, filled by Gson from a response.
 */
package com.netease.meixue.data.model;

import com.google.gson.annotations.SerializedName;

public class WxPayParams {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * Gson reads this from either packageName or package, because package is a Java keyword and
     * cannot be a field name.
     */
    @SerializedName(value = "packageName", alternate = {"package"})
    public String packageName;
    public String sign;
}
