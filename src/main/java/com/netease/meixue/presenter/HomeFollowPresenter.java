package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.model.CombinedHomeFollow;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.view.HomeFeedView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the follow feed. Page type 0 is the home follow tab: its first page comes with
 * recommended users, later pages are asked for by the time of the last item. Other page types
 * list one user's activity (the keyword is the user id), paged by the last item's id. It also
 * praises items, sends comments (with images) and keeps follow states of loaded items.
 */
public class HomeFollowPresenter {

    /** Resource type of a follow item for praise and comments. */
    static final int FOLLOW_RESOURCE_TYPE = 7;
    /** Item type whose feed opens directly. */
    static final int ITEM_TYPE_FEED = 200;
    /** Items asked for per page of the home follow tab. */
    static final long PAGE_SIZE = 20L;

    @Inject
    TimedRequest timedRequest;
    @Inject
    FavoritePresenter favoritePresenter;
    @Inject
    CombinedHomeFollowRequest combinedHomeFollowRequest;
    @Inject
    TimedQueryRequest timedQueryRequest;
    @Inject
    FeedUseCase feedUseCase;
    @Inject
    PagedCursorRequest pagedCursorRequest;
    @Inject
    IntStringRequest intStringRequest;
    @Inject
    PraisePresenter praisePresenter;
    @Inject
    ImageUploadPresenter3 imageUploadPresenter;
    @Inject
    AccountManager accountManager;

    private HomeFeedView view;
    private String keyword;
    private final List<HomeFollow> follows = new ArrayList<>();
    private boolean loading;

    @Inject
    public HomeFollowPresenter() {
    }

    public void attachView(HomeFeedView view) {
        this.view = view;
        favoritePresenter.setCallback(view);
        praisePresenter.setListener(view);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<HomeFollow> getFollows() {
        return follows;
    }

    public void resetCursor() {
        follows.clear();
        loading = false;
    }

    /**
     * Loads the first page. Page type 0 shows recommended users along with it.
     */
    public void loadFirstPage(int pageType, boolean useCache, boolean refresh, boolean loggedIn) {
        loading = true;
        if (pageType == 0) {
            timedRequest.unsubscribe();
            combinedHomeFollowRequest.unsubscribe();
            // timeline/v2 takes the id the list ends at (none for the first page) and the page size
            combinedHomeFollowRequest.setQuery(null, PAGE_SIZE);
            combinedHomeFollowRequest.subscribe(new LoggingSubscriber<CombinedHomeFollow>() {
                @Override
                public void onNext(CombinedHomeFollow result) {
                    loading = false;
                    if (view == null || result == null) {
                        return;
                    }
                    view.setRefreshing(false);
                    view.hideLoading();
                    // the first page clears the list, so the strip goes in after it
                    showFirst(result.getHomeFollows());
                    if (result.getUserResources() != null) {
                        view.showRecommendUsers(result.getUserResources());
                    } else {
                        view.hideRecommendUsers();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onLoadError(e);
                }
            });
        } else {
            timedQueryRequest.unsubscribe();
            timedQueryRequest.setKeyword(keyword);
            timedQueryRequest.updateCursor(null, System.currentTimeMillis());
            timedQueryRequest.subscribe(new PageSubscriber(true));
        }
    }

    /**
     * Asks for the page after the loaded items; does nothing while a load runs or when nothing is
     * loaded yet.
     */
    public void loadFollowPage(int pageType, boolean pullToRefresh) {
        if (loading || follows.isEmpty()) {
            return;
        }
        loading = true;
        if (view != null) {
            view.setLoadingMore(true);
        }
        HomeFollow last = follows.get(follows.size() - 1);
        if (pageType == 0) {
            timedRequest.unsubscribe();
            timedRequest.setKeyword(last.getId(), PAGE_SIZE);
            timedRequest.subscribe(new PageSubscriber(false));
        } else {
            timedQueryRequest.unsubscribe();
            timedQueryRequest.setKeyword(keyword);
            timedQueryRequest.updateCursor(last.getId(), System.currentTimeMillis());
            timedQueryRequest.subscribe(new PageSubscriber(false));
        }
    }

    /**
     * The item type decides how a tap opens the item: ITEM_TYPE_FEED opens the feed directly.
     */
    public int getFollowItemType(HomeFollow follow) {
        return follow == null ? 0 : follow.getActivityType();
    }

    /**
     * Praises (or cancels) a follow item; position is the item's place in the list, handed back
     * with the result.
     */
    public void likeFollow(int position, boolean praised, String followId, HomeFollow follow) {
        // the view has already updated the item (HomeFollowAdapter.updatePraised)
        praisePresenter.praiseWithPosition(FOLLOW_RESOURCE_TYPE, followId, praised, position);
    }

    /**
     * Follows (or unfollows) a user; the view hears back through its FavoriteCallback. The change
     * is applied to every loaded item that user posted.
     */
    public void setFollowState(String userId, boolean followed) {
        if (userId == null) {
            return;
        }
        if (followed) {
            favoritePresenter.favorite(userId);
        } else {
            favoritePresenter.unfavorite(userId);
        }
        for (HomeFollow follow : follows) {
            User poster = follow.getPoster();
            if (poster != null && userId.equals(poster.id)) {
                poster.followed = followed;
            }
        }
    }

    /**
     * Deletes a comment of a follow item; the view gets the server's message.
     */
    public void requestFollow(String commentId) {
        imageUploadPresenter.setCommentCallback(new LoggingSubscriber<String>() {
            @Override
            public void onNext(String message) {
                if (view != null) {
                    view.onCommentDeleted(message);
                }
            }
        });
        imageUploadPresenter.loadComment(commentId);
    }

    /**
     * Sends a comment (or a reply to currentComment) on a follow item, uploading its images
     * first. The view gets the new comment with the item's position, or the error.
     */
    public void sendComment(final int position, String followId, Comment currentComment, String content,
                            List<Image> images, final HomeFollow follow) {
        imageUploadPresenter.setTarget(followId, FOLLOW_RESOURCE_TYPE);
        imageUploadPresenter.setUploadCallback(new LoggingSubscriber<Comment>() {
            @Override
            public void onNext(Comment comment) {
                if (follow != null) {
                    follow.setCommentCount(follow.getCommentCount() + 1);
                }
                if (view != null) {
                    view.onCommentSuccess(comment, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onCommentFailed(e.getMessage());
                }
            }
        });
        imageUploadPresenter.uploadImagesForComment(content, images, currentComment);
    }

    public void unsubscribeAll() {
        combinedHomeFollowRequest.unsubscribe();
        timedRequest.unsubscribe();
        timedQueryRequest.unsubscribe();
        imageUploadPresenter.cancel();
        favoritePresenter.detach();
        praisePresenter.clear();
        loading = false;
    }

    private void showFirst(Pagination<HomeFollow> page) {
        follows.clear();
        if (page != null && page.list != null) {
            follows.addAll(page.list);
        }
        if (page != null) {
            view.showFirstPage(page);
        }
    }

    private void onLoadError(Throwable e) {
        loading = false;
        if (view != null) {
            view.setRefreshing(false);
            view.setLoadingMore(false);
            view.hideLoading();
            view.onLoadError(e);
        }
    }

    private class PageSubscriber extends LoggingSubscriber<Pagination<HomeFollow>> {
        private final boolean first;

        PageSubscriber(boolean first) {
            this.first = first;
        }

        @Override
        public void onNext(Pagination<HomeFollow> page) {
            loading = false;
            if (view == null) {
                return;
            }
            view.setRefreshing(false);
            view.setLoadingMore(false);
            view.hideLoading();
            if (first) {
                showFirst(page);
            } else if (page != null) {
                if (page.list != null) {
                    follows.addAll(page.list);
                }
                view.showNextPage(page);
            }
        }

        @Override
        public void onError(Throwable e) {
            onLoadError(e);
        }
    }
}
