/*
 * Record of one notice: id, feed, action type, content and update time stored as a long.
 */
package com.netease.meixue.domain.model;

public class Notice {

    public String id;
    public String feed;
    public int actionType;
    public String content;
    public long updateTime;
}
