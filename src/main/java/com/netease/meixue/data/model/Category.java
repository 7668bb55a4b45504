/*
 * Holds a category's names, tag id and numeric id.
 */
package com.netease.meixue.data.model;

public class Category {
    public String enName;
    public String name;
    public String tagId;
    public long id;
}
