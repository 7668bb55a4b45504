/*
 * Declares the callbacks a home feed screen implements: pages of feed items, recommended users,
 * comment outcomes, refresh and load-more indicators, and loading, retry and error states.
 */
package com.netease.meixue.view;

import android.content.Context;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.action.BaseClickPresenter;

/**
 * View contract for the home follow feed (HomeFollowFragment). It also receives favorite results
 * and PraiseSummary click results, so one object serves the feed, favorite and click presenters.
 */
public interface HomeFeedView extends FavoritePresenter.FavoriteCallback, BaseClickPresenter.ClickListener<PraiseSummary> {

    /**
     * The first page and later pages arrive through separate methods, each carrying one Pagination
     * of HomeFollow items.
     */
    void showFirstPage(Pagination<HomeFollow> result);

    void showNextPage(Pagination<HomeFollow> result);

    void showRecommendUsers(Pagination<UserResource> pagination);

    void onLoadError(Throwable e);

    void setRefreshing(boolean refresh);

    void setLoadingMore(boolean loadingMore);

    /**
     * The only member here besides context that returns a value; it reports whether more pages
     * remain.
     */
    boolean hasMore();

    void onFollowListClick();

    void onFollowListClose();

    void onCommentSuccess(Comment comment, int position);

    void onCommentFailed(String content);

    void onCommentDeleted(String message);

    void hideRecommendUsers();

    void autoRefresh();

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(Throwable e);

    /**
     * Supplies an Android Context from the view side to whoever drives it.
     */
    Context context();
}
