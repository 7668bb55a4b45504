/*
 * A Tag with added follow state, type, abtest and pvid. getType and setType are overridden to use
 * this class's own mType field.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Tag;

public class InterestedTag extends Tag {
    private boolean mFollowed;
    private String mType;
    private String mAbtest;
    private String mPvid;

    public InterestedTag(String name, String type) {
        super(name, type);
    }

    public boolean isFollowed() {
        return mFollowed;
    }

    public void setFollowed(boolean followed) {
        mFollowed = followed;
    }

    /**
     * Returns only mType, whatever type the Tag constructor received, so the value comes from the
     * last setType call on this object.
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
