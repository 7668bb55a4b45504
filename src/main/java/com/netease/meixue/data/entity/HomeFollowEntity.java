/*
 * Same fields as ActivityEntity, except that poster is a UserEntity and nameMap is a NameMapEntity
 * with brand and product name lists; feed and comments stay raw JSON.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class HomeFollowEntity {

    public String id;

    public long time;

    public int activityType;

    public UserEntity poster;

    public long praiseCount;

    public long commentCount;

    public String content;

    public boolean hasPraised;

    public long createTime;

    public NameMapEntity nameMap;

    public JsonElement feed;

    public JsonElement comments;
}
