/*
 * Pair of InterestedTag lists, skin types and interests. The getters and setters store and return
 * the caller's own list references. The fields are package-private, so classes in this package can
 * also set them directly.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.InterestedTag;

import java.util.List;

public class CustomMadeModel {
    List<InterestedTag> skinTypes;
    List<InterestedTag> interested;

    public List<InterestedTag> getSkinTypes() {
        return skinTypes;
    }

    public void setSkinTypes(List<InterestedTag> skinTypes) {
        this.skinTypes = skinTypes;
    }

    public List<InterestedTag> getInterested() {
        return interested;
    }

    public void setInterested(List<InterestedTag> interested) {
        this.interested = interested;
    }
}
