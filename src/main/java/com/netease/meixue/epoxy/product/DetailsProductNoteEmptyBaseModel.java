/*
 * Shows the empty-notes state: it holds only an RxBus and on each bind passes it to the holder's
 * bindEmptyState through bindData.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class DetailsProductNoteEmptyBaseModel extends DetailsProductSectionModel<DetailsProductNoteEmptyHolder> {
    RxBus bus;

    @Override
    public void bind(DetailsProductNoteEmptyHolder holder) {
        bindData(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Unlike the other section models here, the layout id does not carry the details_product
        // prefix.
        return R.layout.holder_note_empty;
    }

    @Override
    protected DetailsProductNoteEmptyHolder createNewHolder() {
        return new DetailsProductNoteEmptyHolder();
    }

    public void bindData(DetailsProductNoteEmptyHolder holder) {
        holder.bindEmptyState(bus);
    }
}
