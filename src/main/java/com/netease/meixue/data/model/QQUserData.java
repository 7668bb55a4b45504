/*
 * User info response with ret and msg plus profile fields; is_lost is an int, not a boolean.
 */
package com.netease.meixue.data.model;

public class QQUserData {

    public int ret;

    public String msg;

    public String gender;

    public String figureurl_qq_2;

    public String nickname;

    public int is_lost;

    public String city;

    public String province;
}
