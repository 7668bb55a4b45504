/*
 * Unread counts for notices, new fans, comments, mentions, system notices and events.
 */
package com.netease.meixue.data.entity;

public class UnreadCountEntity {

    public int noticeCount;
    public int newFansCount;
    public int commentCount;
    public int mentionCount;
    public int sysNoticeCount;
    public int eventCount;

}
