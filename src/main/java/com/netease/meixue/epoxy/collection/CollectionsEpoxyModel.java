package com.netease.meixue.epoxy.collection;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;

/**
 * Raw-typed base class. Both bind overloads cast to CollectionsItemHolder, so any other holder
 * type throws ClassCastException.
 */
public class CollectionsEpoxyModel extends p {

    Collections collections;

    boolean hasNext;

    String holderType;

    h.h.b_2<Collections> clickPublisher;

    h.h.b_2<Collections> longClickPublisher;


    @Override
    protected int d() {
        return R.layout.holder_collections_item;
    }

    @Override
    public void a(m holder) {
        bindHolder((CollectionsItemHolder) holder);
    }

    public void bindHolder(CollectionsItemHolder holder) {
        holder.bindData(collections, hasNext);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    /**
     * A holder takes the publishers and holderType present when it is created. Later setter
     * changes reach only holders created afterwards.
     */
    protected CollectionsItemHolder createHolder() {
        return new CollectionsItemHolder(clickPublisher, longClickPublisher, holderType);
    }

    @Override
    public void a(Object holder) {
        bindHolder((CollectionsItemHolder) holder);
    }
}
