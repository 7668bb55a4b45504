/*
 * Holds the header title and writes it into the holder once the Epoxy base bind has run.
 */
package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CategoryHeaderModelBase extends EpoxyModelWithHolder<CategoryHeaderHolder> {
    String title;

    @Override
    public void bind(CategoryHeaderHolder holder) {
        super.bind(holder);
        holder.setTitle(title);
    }
}
