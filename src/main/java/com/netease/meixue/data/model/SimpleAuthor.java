/*
 * Holds author summary fields. vip is a boxed Boolean, so it can be null as well as true or false.
 */
package com.netease.meixue.data.model;

public class SimpleAuthor {
    public String id;
    public int authType;
    public String nickname;
    public String avatarUrl;
    public String age;
    public Boolean vip;
    public String skinType;

}
