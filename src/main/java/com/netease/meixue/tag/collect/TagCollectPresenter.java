/*
 * Loads a tag's content in two cursor phases and handles follow and praise actions. refresh starts
 * phase one with limit 6. Pages go to showContent, and the sort field carries the last item's id
 * as the cursor. When phase one runs out, the cursor resets, the limit becomes 7, and later pages
 * go to showMore until showEnd. The loading flag keeps two content requests from overlapping.
 * setView and setTagInfo must be called before refresh, because callbacks use view without null
 * checks.
 */
package com.netease.meixue.tag.collect;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.ExtendedPageRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import java.util.List;

import javax.inject.Inject;

public class TagCollectPresenter {

    @Inject
    ExtendedPageRequest tagContentRepository;

    // 关注
    @Inject
    PagedCursorRequest followRepository;
    // 取消关注
    @Inject
    IntStringRequest unfollowRepository;

    @Inject
    PraisePresenter praiseRepository;

    private TagCollectView view;
    private TagInfo tagInfo;
    /**
     * True while a content request is in flight; cleared on success or error.
     */
    private boolean loading;

    @Inject
    TagCollectPresenter() {
    }

    public void setView(TagCollectView view) {
        this.view = view;
        // PraisePresenter reports praise results straight to the view, so setView must run before
        // sendPraise.
        praiseRepository.setListener(view);
    }

    public TagCollectPresenter setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
        return this;
    }

    public void refresh() {
        // Ignores refresh until a tag is set and while a request is running.
        if (tagInfo == null) return;
        if (loading) return;

        // Restarts phase one from the first page: limit 6, page size 20, and a null sort meaning
        // no cursor.
        tagContentRepository.setExtra(tagInfo.subType)
                .setQuery(tagInfo.id)
                .setLimit(6)
                .setPageSize(20)
                .setSort(null);

        requestContent();
    }

    private void requestContent() {
        loading = true;
        tagContentRepository.subscribe(new LoggingSubscriber<Pagination<ResourceContent>>() {
            @Override
            public void onNext(Pagination<ResourceContent> resourcePagination) {
                handlePage(resourcePagination);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                view.showError(e);
            }

            public void handlePage(Pagination<ResourceContent> pagination) {
                List<ResourceContent> list = pagination.list;

                view.showContent(list);

                // loading is cleared before loadMore is called, because loadMore does nothing
                // while loading is true.
                loading = false;
                if (!pagination.hasNext || list.isEmpty()) {
                    // first list exhausted: restart the cursor with limit 7 and keep loading
                    tagContentRepository.setSort(null)
                            .setLimit(7);
                    loadMore(true);
                } else {
                    // The last item's id becomes the cursor; a page ending with id "x" makes the
                    // next request start after "x".
                    tagContentRepository.setSort(list.get(list.size() - 1).id);
                }
            }
        });
    }

    /**
     * Serves both phases and uses the repository's limit to tell them apart; shuffle is passed
     * through to showMore.
     */
    void loadMore(final boolean shuffle) {
        if (!loading) {
            loading = true;

            tagContentRepository.subscribe(new LoggingSubscriber<Pagination<ResourceContent>>() {
                @Override
                public void onNext(Pagination<ResourceContent> pagination) {
                    handlePage(pagination);
                }

                @Override
                public void onError(Throwable e) {
                    loading = false;
                    view.showError(e);
                }

                public void handlePage(Pagination<ResourceContent> pagination) {
                    loading = false;
                    List<ResourceContent> list = pagination.list;
                    // Limit 6 means phase one is still running, so this branch repeats
                    // requestContent's page handling.
                    if (tagContentRepository.getLimit() == 6) {
                        view.showContent(list);
                        if (!pagination.hasNext || list.isEmpty()) {
                            tagContentRepository.setSort(null)
                                    .setLimit(7);
                            loadMore(true);
                        } else {
                            tagContentRepository.setSort(list.get(list.size() - 1).id);
                        }
                    } else {
                        view.showMore(list, shuffle);
                        // An empty page leaves the cursor where it was.
                        if (!list.isEmpty()) {
                            tagContentRepository.setSort(list.get(list.size() - 1).id);
                        }
                        // showEnd fires only in phase two; running out in phase one switches
                        // phases instead.
                        if (!pagination.hasNext) {
                            view.showEnd();
                        }
                    }
                }
            });
        }
    }

    public void sendPraise(String id, boolean shouldPraise, int position) {
        praiseRepository.praise(position, id, shouldPraise);
    }

    /**
     * Follows or unfollows any tag by id, using the same value 6 as the header holder; the
     * resulting follow state is reported through showLoading.
     */
    public void toggleFollow(final String id, boolean shouldFollow) {
        if (shouldFollow) {
            followRepository.update(6, id);
            followRepository.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    onFollowed(s);
                }

                @Override
                public void onError(Throwable e) {
                    view.showError(e);
                }

                public void onFollowed(String followed) {
                    view.showLoading(true);
                }
            });
        } else {
            unfollowRepository.setTypeAndLabel(6, id);
            unfollowRepository.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    onUnfollowed(s);
                }

                @Override
                public void onError(Throwable e) {
                    view.showError(e);
                }

                public void onUnfollowed(String unfollowed) {
                    view.showLoading(false);
                }
            });
        }
    }
}
