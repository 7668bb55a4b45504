package com.netease.meixue.view;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.action.BaseClickPresenter;

/**
 * View contract for the home feed. It also receives favorite results and PraiseSummary click
 * results, so one object serves the feed, favorite and click presenters.
 */
public interface HomeFeedView extends BaseView, FavoritePresenter.FavoriteCallback, BaseClickPresenter.ClickListener<PraiseSummary> {

    void showFollows(Pagination<HomeFollow> result);

    void appendFollows(Pagination<HomeFollow> result);

    void showUserResources(Pagination<UserResource> pagination);

    void showError3(Throwable e);

    void setRefreshing(boolean refresh);

    void setLoadingMore(boolean loadingMore);

    boolean hasMore();

    void showHint(String hint);


    void showMessage(String message);

    void updateComment(Comment comment, int position);

    void showEmpty2();

    void hideLoading();
}
