/*
 * Immutable entry that pairs a SkincareCard with its position and a title string, all set at
 * construction.
 */
package com.netease.meixue.skincare.entry;

import com.netease.meixue.data.model.skincare.SkincareCard;

public class SkincareCardEntry {
    public final SkincareCard card;
    public final int position;
    public final String title;

    public SkincareCardEntry(SkincareCard card, int position, String title) {
        this.card = card;
        this.position = position;
        this.title = title;
    }
}
