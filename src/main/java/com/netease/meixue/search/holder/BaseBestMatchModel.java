package com.netease.meixue.search.holder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.SearchBestMatch;

public abstract class BaseBestMatchModel extends EpoxyModelWithHolder<BestMatchHolder> {

    SearchBestMatch bestMatch;

    /**
     * Every bind starts with show(). A best match with any non-null list, even an empty one, goes to
     * bindMatch. Otherwise hide() runs instead.
     */
    @Override
    public void bind(BestMatchHolder bestMatchHolder) {
        super.bind(bestMatchHolder);
        show();
        if (bestMatch != null &&
            (bestMatch.tagList != null || bestMatch.brandList != null || bestMatch.productList != null)) {
            bestMatchHolder.bindMatch(bestMatch);
        }
        else {
            hide();
        }
    }
}
