/*
 * Holds one notice's id, action type, content, creation time, user, name map, feed and push id,
 * exposed only through getters and setters. It does no parsing or checking: values are stored
 * exactly as set, so any reference field can be null.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.Feed;

import java.util.Map;

public class SystemNotice {
    private String mId;
    private int mActionType;
    private String mContent;
    /**
     * Stored as a raw long, and this class applies no unit or time zone to it.
     */
    private long mCreateTime;
    private UserSummary mUser;
    /**
     * Maps keys to arrays of names. This class never reads it, so callers decide what the keys
     * mean.
     */
    private Map<String, String[]> mNameMap;
    private Feed mFeed;
    private String pushId;

    public SystemNotice() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public UserSummary getUser() {
        return mUser;
    }

    public void setUser(UserSummary user) {
        mUser = user;
    }

    public int getActionType() {
        return mActionType;
    }

    public void setActionType(int actionType) {
        mActionType = actionType;
    }


    public Map<String, String[]> getNameMap() {
        return mNameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        mNameMap = nameMap;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public void setFeed(Feed feed) {
        mFeed = feed;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
