/*
 * Holds two NoteSummary values under left and right accessors; each stays null until its setter is
 * called, and the setter keeps the given reference.
 */
package com.netease.meixue.model.search;

import com.netease.meixue.data.model.NoteSummary;

public class SearchNoteModel {
    private NoteSummary mLeft;
    private NoteSummary mRight;

    public NoteSummary getLeft() {
        return mLeft;
    }

    public void setLeft(NoteSummary left) {
        mLeft = left;
    }

    public NoteSummary getRight() {
        return mRight;
    }

    public void setRight(NoteSummary right) {
        mRight = right;
    }
}
