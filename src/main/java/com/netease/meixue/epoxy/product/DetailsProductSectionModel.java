/*
 * Common base for the product detail row models that adds a package-visible section number.
 * Subclass setters write it and getSection reads it back.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@SuppressWarnings("unchecked")
public abstract class DetailsProductSectionModel<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {

    int section;

    public int getSection() {
        return section;
    }
}
