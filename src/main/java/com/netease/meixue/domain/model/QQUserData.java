/*
 * QQ user data: ret code, message, is_lost, nickname, gender, province, city and a figure URL.
 */
package com.netease.meixue.domain.model;

public class QQUserData {

    public int ret;
    public String msg;
    public int is_lost;
    public String nickname;
    public String gender;
    public String province;
    public String city;
    public String figureurl_qq_2;
}
