/*
 * Plain data holder for one user activity item; its comments and feed parts stay as raw
 * JsonElement trees for later parsing.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class UserDynamicEntity {

    public String id;
    public String content;
    public UserEntity poster;
    public long time;
    public long commentCount;
    public boolean hasPraised;
    public long praiseCount;
    public long createTime;
    public int activityType;
    public JsonElement comments;
    public NameMapEntity nameMap;
    public JsonElement feed;

}
