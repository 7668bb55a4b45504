/*
 * Mutable search result entry that holds an id, an avatar link, a name, an age and a skin type as
 * strings, plus an auth type, a fan count and a follow flag. Each has a getter and a setter that
 * store and return the value as given and check nothing.
 */
package com.netease.meixue.domain.model;

public class UserSearch {
    private String mId;
    private String mAvatorUrl;
    private String mName;
    private String mAge;
    /**
     * Held as a single string, unlike the id and name pair that User uses for skin type.
     */
    private String mSkinType;
    private int mAuthType;
    /**
     * A long, set and read as long; 0 until set.
     */
    private long mFansCount;
    /**
     * False until setFollowed(true) is called.
     */
    private boolean mFollowed;

    public int getAuthType() {
        return mAuthType;
    }

    public void setAuthType(int mAuthType) {
        this.mAuthType = mAuthType;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getAvatorUrl() {
        return mAvatorUrl;
    }

    public void setAvatorUrl(String mAvatorUrl) {
        this.mAvatorUrl = mAvatorUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String mAge) {
        this.mAge = mAge;
    }

    public String getSkinType() {
        return mSkinType;
    }

    public void setSkinType(String mSkinType) {
        this.mSkinType = mSkinType;
    }

    public long getFansCount() {
        return mFansCount;
    }

    public void setFansCount(long mFansCount) {
        this.mFansCount = mFansCount;
    }

    public boolean isFollowed() {
        return mFollowed;
    }

    public void setFollowed(boolean mFollowed) {
        this.mFollowed = mFollowed;
    }
}
