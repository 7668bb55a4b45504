/*
 * Holds one user row from a search result, read and written only through getters and setters.
 * Values that are never set default to null, 0 or false.
 */
package com.netease.meixue.data.model;

public class UserSearch {
    /**
     * Spelled Avator throughout, in this field and in both of its accessors.
     */
    private String mAvatorUrl;
    private String mName;
    private String mId;
    private String mAge;
    /**
     * A plain string here, unlike the IdNamePair that User and UserDetail use for skin type.
     */
    private String mSkinType;
    /**
     * Stored as a long, while UserDetail keeps fansCount as an int.
     */
    private long mFansCount;
    private boolean mFollowed;
    private int mAuthType;

    public int getAuthType() {
        return mAuthType;
    }

    public void setAuthType(final int authType) {
        mAuthType = authType;
    }

    public UserSearch() {

    }

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getAvatorUrl() {
        return mAvatorUrl;
    }

    public void setAvatorUrl(final String avatorUrl) {
        mAvatorUrl = avatorUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(final String age) {
        mAge = age;
    }

    public String getSkinType() {
        return mSkinType;
    }

    public void setSkinType(final String skinType) {
        mSkinType = skinType;
    }

    public long getFansCount() {
        return mFansCount;
    }

    public void setFansCount(final long fansCount) {
        mFansCount = fansCount;
    }

    public boolean isFollowed() {
        return mFollowed;
    }

    public void setFollowed(final boolean followed) {
        mFollowed = followed;
    }
}
