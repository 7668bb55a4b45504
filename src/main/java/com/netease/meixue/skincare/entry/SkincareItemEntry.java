/*
 * Immutable entry for one SkincareItem with its position, a total count and a selected flag, all
 * fixed at construction, so a change of selection needs a new entry.
 */
package com.netease.meixue.skincare.entry;

import com.netease.meixue.data.model.skincare.SkincareItem;

public class SkincareItemEntry {
    public final SkincareItem item;
    public final int position;
    public final int total;
    public final boolean selected;

    public SkincareItemEntry(SkincareItem item, int position, int total, boolean selected) {
        this.item = item;
        this.position = position;
        this.total = total;
        this.selected = selected;
    }
}
