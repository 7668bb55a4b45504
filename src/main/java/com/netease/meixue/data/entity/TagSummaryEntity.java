/*
 * Id, name, type and subType of one tag.
 */
package com.netease.meixue.data.entity;

public class TagSummaryEntity {
    public String id;
    public String name;
    public int type;
    public int subType;
}
