/*
 * Holds one page of notes with a total count and a flag telling whether more pages follow.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class NotePagination {
    public List<Note> list;
    public int total;
    public boolean hasNext;

    /**
     * Leaves list null and total at 0; the two-argument constructor also leaves total at 0.
     */
    public NotePagination() {

    }

    public NotePagination(List<Note> list, boolean hasNext) {
        this.list = list;
        this.hasNext = hasNext;
    }
}
