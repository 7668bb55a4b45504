package com.netease.meixue.data.model;

import com.google.b.a.c_2;

public class WxPayParams {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @c_2(a = "packageName", b = {"package"})
    public String packageName;
    public String sign;
}
