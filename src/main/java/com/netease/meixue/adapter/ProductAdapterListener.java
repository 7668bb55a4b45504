package com.netease.meixue.adapter;

import com.netease.meixue.data.model.Note;

/**
 * Callbacks from a product page's note rows.
 */
public interface ProductAdapterListener {

    void onNoteClick(Note note, int position);

    /**
     * oldStatus is the praise state before the tap.
     */
    default void onNotePraiseToggle(boolean oldStatus, int position, String productId) {
    }
}
