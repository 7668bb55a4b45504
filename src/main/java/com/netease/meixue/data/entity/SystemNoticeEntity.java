package com.netease.meixue.data.entity;

import com.google.b.l;

import java.util.Map;

/**
 * Same fields as SystemMessageEntity, except that feed is not a MessageFeed.
 */
public class SystemNoticeEntity {

    public String id;
    public UserSummaryEntity user;
    public String content;
    public int actionType;
    public l feed;
    public Map<String, String[]> nameMap;
    public long createTime;
    public String pushId;


}
