/*
 * Same fields as SystemMessageEntity, but feed stays a raw JsonElement of any shape instead of a
 * typed object.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

import java.util.Map;

public class SystemNoticeEntity {

    public String id;
    public UserSummaryEntity user;
    public String content;
    public int actionType;
    public JsonElement feed;
    public Map<String, String[]> nameMap;
    public long createTime;
    public String pushId;


}
