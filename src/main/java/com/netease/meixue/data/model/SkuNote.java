/*
 * Extends SkuSummary with a review flag, a note id and a full name, and carries all three through
 * an Android Parcel after the parent's fields.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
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

    public SkuNote() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, with the parent's fields
     * first through super, so changing either order shifts every value after it.
     */
    protected SkuNote(Parcel in) {
        super(in);
        hasReview = in.readByte() != 0;
        noteId = in.readString();
        fullName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written as one byte, 1 for true and 0 for false, and the reading constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (hasReview ? 1 : 0));
        dest.writeString(noteId);
        dest.writeString(fullName);
    }

    /**
     * Android uses this to rebuild a SkuNote from a parcel through the protected constructor.
     */
    public static final Creator<SkuNote> CREATOR = new Creator<SkuNote>() {
        @Override
        public SkuNote createFromParcel(Parcel in) {
            return new SkuNote(in);
        }

        @Override
        public SkuNote[] newArray(int size) {
            return new SkuNote[size];
        }
    };
}
