/*
 * Callbacks that TagCollectPresenter drives with content pages, errors and follow results. It
 * extends a click listener so PraisePresenter can report praise outcomes to the same view.
 */
package com.netease.meixue.tag.collect;

import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.presenter.action.BaseClickPresenter;

import java.util.List;

public interface TagCollectView extends BaseClickPresenter.ClickListener<PraiseSummary> {
    void showError(Throwable e);

    void showContent(List<ResourceContent> list);

    void showMore(List<ResourceContent> more, boolean shuffle);

    /**
     * Receives the new follow state after a follow or unfollow request succeeds.
     */
    void showLoading(boolean followed);

    void showEnd();
}
