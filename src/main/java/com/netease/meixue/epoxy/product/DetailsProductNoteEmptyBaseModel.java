package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Base for the empty-notes row. It carries only the bus, and bindData passes nothing else to the
 * holder.
 */
public class DetailsProductNoteEmptyBaseModel extends DetailsProductSectionModel {
    RxBus bus;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        bindData((DetailsProductNoteEmptyHolder)holder);
    }

    @Override
    public void a(Object holder) {
        bindData((DetailsProductNoteEmptyHolder)holder);
    }

    @Override
    protected int d() {
        return R.layout.holder_note_empty;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return newHolder();
    }

    /**
     * Subclasses can override this to supply another holder.
     */
    protected DetailsProductNoteEmptyHolder newHolder() {
        return new DetailsProductNoteEmptyHolder();
    }

    public void bindData(DetailsProductNoteEmptyHolder holder) {
        holder.bindEmptyState(bus);
    }
}
