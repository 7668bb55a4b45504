/*
 * Pairs a list of notes with a type name and a review flag, stored and returned exactly as given.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.SkuNote;

import java.util.List;

public class SkuNoteSelector {
    /**
     * Kept by reference, so adding to the list passed into setSkuNoteList also changes what
     * getSkuNoteList returns.
     */
    private List<SkuNote> mSkuNoteList;
    private String mTypeName;
    /**
     * Read through isHasReview; false until setHasReview(true) is called.
     */
    private boolean hasReview;

    public List<SkuNote> getSkuNoteList() {
        return mSkuNoteList;
    }

    public void setSkuNoteList(List<SkuNote> mSkuNoteList) {
        this.mSkuNoteList = mSkuNoteList;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }
}
