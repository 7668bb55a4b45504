package com.netease.meixue.data.model;

/**
 * Adds only the hasReview flag to SkuSummary, and it stays false unless set.
 */
public class SkuNote extends SkuSummary {
    private boolean hasReview;

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }

    public String noteId;

    public String fullName;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
