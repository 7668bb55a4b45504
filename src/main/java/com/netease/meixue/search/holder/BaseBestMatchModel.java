package com.netease.meixue.search.holder;

import com.airbnb.epoxy.p;
import com.netease.meixue.data.model.SearchBestMatch;

public abstract class BaseBestMatchModel extends p<BestMatchHolder> {

    SearchBestMatch bestMatch;

    /**
     * Every bind starts with h(). A best match with any non-null list, even an empty one, goes to
     * bindMatch. Otherwise i() runs instead.
     */
    @Override
    public void a(BestMatchHolder bestMatchHolder) {
        super.a(bestMatchHolder);
        h();
        if (bestMatch != null &&
            (bestMatch.tagList != null || bestMatch.brandList != null || bestMatch.productList != null)) {
            bestMatchHolder.bindMatch(bestMatch);
        }
        else {
            i();
        }
    }
}
