package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;

/**
 * An empty row of the search result list (resType -9).
 */
public class SearchPlaceholderModel extends EpoxyModel<View> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_search_placeholder;
    }

    @Override
    public SearchPlaceholderModel id(long id) {
        super.id(id);
        return this;
    }
}
