package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;

/**
 * Static header with no data fields, so it needs no setters or equality of its own.
 */
public class RepoRecommendHeaderModel extends EpoxyModelWithHolder<RepoRecommendHeaderHolder> {

    @Override
    protected RepoRecommendHeaderHolder createNewHolder() {
        return createHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_details_repo_recommend_header;
    }

    protected RepoRecommendHeaderHolder createHolder() {
        return new RepoRecommendHeaderHolder();
    }

    /**
     * The int id widens to long, so id(long) is the overload chosen, not id(CharSequence).
     */
    public RepoRecommendHeaderModel(int id) {
        super();
        id(id);
    }
}
