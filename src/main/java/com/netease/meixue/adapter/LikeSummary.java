/*
 * Holds one kind of like summary: each constructor fills only its own field, a praise summary, a
 * favor summary or a text, and leaves the other two null.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;

public class LikeSummary {
    public PraiseSummary praiseSummary;
    public FavorSummary favorSummary;
    public String text;
    public LikeSummary(PraiseSummary praiseSummary) {
        this.praiseSummary = praiseSummary;
    }

    public LikeSummary(FavorSummary favorSummary) {
        this.favorSummary = favorSummary;
    }

    public LikeSummary(String text) {
        this.text = text;
    }
}
