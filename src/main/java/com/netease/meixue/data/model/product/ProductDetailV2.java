/*
 * Bundles one ProductV2 with paged repos and videos, a note list, note tags, a hasNext flag and a
 * total note count.
 */
package com.netease.meixue.data.model.product;

import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;

import java.util.List;

public class ProductDetailV2 {

    public ProductV2 productV2;

    public Pagination<RepoSimple> repos;

    public List<Note> notes;

    public List<ProductNoteTag> productNoteTags;

    public boolean noteHasNext;

    public int noteTotalCount;

    public Pagination<VideoSimple> videos;
}
