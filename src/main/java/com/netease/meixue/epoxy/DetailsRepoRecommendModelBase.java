/*
 * Carries a left and right repo, an index and a bus, plus two string keys fixed in the
 * constructor, and binds them into a DetailsRepoRecommendHolder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoRecommendModelBase extends EpoxyModelWithHolder<DetailsRepoRecommendHolder> {

    Repo leftRepo, rightRepo;
    int index;
    RxBus bus;
    /**
     * Set only in the constructor and read only when a holder is created, so the keys stay fixed
     * for the model's life.
     */
    private String leftKey, rightKey;

    public DetailsRepoRecommendModelBase(String leftKey, String rightKey) {
        this.leftKey = leftKey;
        this.rightKey = rightKey;
    }

    @Override
    protected DetailsRepoRecommendHolder createNewHolder() {
        // Every new holder gets the same keys this model was built with.
        return new DetailsRepoRecommendHolder(leftKey, rightKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_details_repo_recommend;
    }

    @Override
    public void bind(DetailsRepoRecommendHolder objectHolder) {
        objectHolder.bindRepos(leftRepo, rightRepo, index, bus);
    }
}
