/*
 * Public-field record with a numeric id, a tag id string, two name strings and an int.
 */
package com.netease.meixue.domain.model;

public class Vendor {

    public long id;
    public String tagId;
    public String zhName;
    public String enName;
    public int mainName;
}
