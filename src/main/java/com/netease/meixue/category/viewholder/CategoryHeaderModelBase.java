package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.p;

public abstract class CategoryHeaderModelBase extends p<CategoryHeaderHolder> {
    String title;

    /**
     * Pushes the stored title into the holder after the base bind.
     */
    @Override
    public void a(CategoryHeaderHolder holder) {
        super.a(holder);
        holder.setTitle(title);
    }
}
