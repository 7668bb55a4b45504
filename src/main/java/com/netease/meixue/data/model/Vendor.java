/*
 * Holds a vendor's numeric id, tag id and a zhName and enName pair with a mainName selector.
 */
package com.netease.meixue.data.model;

public class Vendor {
    public String tagId;
    public int mainName;
    public String zhName;
    public String enName;
    public long id;
}
