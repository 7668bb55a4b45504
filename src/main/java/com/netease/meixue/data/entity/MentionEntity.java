/*
 * A mention: id, content, creation time, the UserSummaryEntity and a raw JsonElement feed.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class MentionEntity {

    public String id;

    public String content;

    public long createTime;

    public UserSummaryEntity user;

    public JsonElement feed;
}
