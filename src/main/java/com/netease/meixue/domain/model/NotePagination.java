/*
 * One page of notes with a total count and a hasNext flag.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class NotePagination {
    public boolean hasNext;

    public List<Note> list;
    public int total;

    public NotePagination() {
    }

    /**
     * Sets only list and hasNext; total stays 0.
     */
    public NotePagination(List<Note> noteSummaryList, boolean hasNext) {
        list = noteSummaryList;
        this.hasNext = hasNext;
    }

}
