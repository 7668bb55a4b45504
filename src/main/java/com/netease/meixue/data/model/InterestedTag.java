/*
 * Extends Tag with a follow flag, a type string, an abtest string and a pvid, each set after
 * construction through its setter.
 */
package com.netease.meixue.data.model;

public class InterestedTag extends Tag {

    private String mType;
    private String mAbtest;
    /**
     * 曝光 ID
     */
    private String mPvid;
    private boolean mFollowed;

    public InterestedTag(String id, String name) {
        super(id, name);
    }

    public boolean isFollowed() {
        return mFollowed;
    }

    public void setFollowed(boolean followed) {
        mFollowed = followed;
    }

    /**
     * Reads and writes mType in this class instead of any storage in Tag. The type therefore
     * starts null whatever id and name reach the constructor.
     */
    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void setType(String type) {
        mType = type;
    }

    public String getAbtest() {
        return mAbtest;
    }

    public void setAbtest(String abtest) {
        mAbtest = abtest;
    }

    public String getPvid() {
        return mPvid;
    }

    public void setPvid(String pvid) {
        mPvid = pvid;
    }
}
