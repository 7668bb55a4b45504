/*
 * Adds a list of ProductNoteTag values to whatever the generic Pagination base holds.
 */
package com.netease.meixue.data.model.product;

import com.netease.meixue.data.model.Pagination;

import java.util.List;

public class PaginationProductNotes<T> extends Pagination<T> {

    public List<ProductNoteTag> productNoteTag;
}
