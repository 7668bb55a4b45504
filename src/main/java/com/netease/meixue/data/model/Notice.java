/*
 * One notice entry; feed is kept as a plain String, not parsed.
 */
package com.netease.meixue.data.model;

public class Notice {

    public String id;

    public long updateTime;

    public int actionType;

    public String content;

    public String feed;

}
