/*
 * Keeps the tag row's list, bus and selected tag in package-private fields that the subclass
 * setters write, and bind forwards them to the holder's bindTags.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductNoteTagModelBase extends DetailsProductSectionModel<DetailsProductNoteTagHolder> {

    List<ProductNoteTag> tags;
    RxBus rxBus;

    int selectedTag;

    @Override
    protected DetailsProductNoteTagHolder createNewHolder() {
        return new DetailsProductNoteTagHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_note_tag;
    }

    /**
     * The arguments go in the order tags, selected tag, bus; the inherited section is not passed.
     */
    @Override
    public void bind(DetailsProductNoteTagHolder holder) {
        holder.bindTags(tags, selectedTag, rxBus);
    }
}
