/*
 * Base Epoxy model for one collection row: bind forwards the collection and hasNext to the holder,
 * while the publishers and holderType reach the holder only when it is created.
 */
package com.netease.meixue.epoxy.collection;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;

public class CollectionsEpoxyModel extends EpoxyModelWithHolder<CollectionsItemHolder> {

    Collections collections;

    boolean hasNext;

    String holderType;

    rx.subjects.PublishSubject<Collections> clickPublisher;

    rx.subjects.PublishSubject<Collections> longClickPublisher;


    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_collections_item;
    }

    @Override
    public void bind(CollectionsItemHolder holder) {
        bindHolder(holder);
    }

    public void bindHolder(CollectionsItemHolder holder) {
        holder.bindData(collections, hasNext);
    }

    /**
     * A holder keeps the publishers and holderType it was built with; later changes to these
     * fields reach only holders created afterwards.
     */
    protected CollectionsItemHolder createNewHolder() {
        return new CollectionsItemHolder(clickPublisher, longClickPublisher, holderType);
    }

}
