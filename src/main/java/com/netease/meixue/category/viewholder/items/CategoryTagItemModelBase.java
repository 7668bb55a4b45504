package com.netease.meixue.category.viewholder.items;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

/**
 * Fields are package-private so the generated subclass can set them and compare them in equals.
 */
public abstract class CategoryTagItemModelBase extends p {
    RxBus rxBus;
    CategoryInfo.Tag tag;
    boolean hotScene;
    int modulePosition;
    int itemPosition;

    @Override
    public void a(m holder) {
        bindHolder((CategoryTagItemHolder) holder);
    }

    @Override
    public void a(Object object) {
        bindHolder((CategoryTagItemHolder) object);
    }

    @Override
    protected m l() {
        return createHolder();
    }

    protected CategoryTagItemHolder createHolder() {
        // hotScene is read only here. Changing it on the model later does not alter a holder that
        // already exists.
        return new CategoryTagItemHolder(hotScene);
    }

    public void bindHolder(CategoryTagItemHolder holder) {
        super.a(holder);
        holder.bind(rxBus, tag, modulePosition, itemPosition);
    }
}
