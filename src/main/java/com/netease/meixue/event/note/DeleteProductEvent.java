package com.netease.meixue.event.note;

import com.netease.meixue.model.Note2EditProduct;

/**
 * A tap on a note-editor product row's delete action.
 */
public class DeleteProductEvent {
    public final Note2EditProduct product;

    public DeleteProductEvent(Note2EditProduct product) {
        this.product = product;
    }
}
