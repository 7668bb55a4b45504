/*
 * Loads two tag lists for a RecommendTagView: recommended tag groups for a list of tag strings and
 * a page, and a 10-item page of tags for an id. Each load first sets parameters on a shared
 * request object and then subscribes, so the parameters must be in place before subscribe for that
 * call to use them. setView must run before any load, since every success and error callback goes
 * to the view, and refresh unsubscribes both requests.
 */
package com.netease.meixue.presenter;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RecommendTagContainer;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.TagListRequest;
import com.netease.meixue.data.request.StringLongLongUseCase;
import com.netease.meixue.view.RecommendTagView;

import java.util.List;

import javax.inject.Inject;

public class RecommendTagPresenter {

    @Inject
    TagListRequest tagRepository;

    @Inject
    StringLongLongUseCase recommendRepository;

    private RecommendTagView view;

    @Inject
    RecommendTagPresenter() {
    }

    public void refresh() {
        // Unsubscribes both requests; results already delivered to the view remain on screen.
        tagRepository.unsubscribe();
        recommendRepository.unsubscribe();
    }

    public void setView(RecommendTagView view) {
        this.view = view;
    }

    public void loadRecommendTags(List<String> tags, int page) {
        // Parameters live on the request object, so a later call overwrites them for any following
        // subscribe.
        this.tagRepository.setTags(tags);
        this.tagRepository.setPage(page);
        this.tagRepository.subscribe(new LoggingSubscriber<RecommendTagContainer>() {
            @Override
            public void onNext(RecommendTagContainer recommendTagContainer) {
                onRecommendTagsLoaded(recommendTagContainer);
            }

            public void onRecommendTagsLoaded(RecommendTagContainer container) {
                view.showRecommendTags(container);
            }

            @Override
            public void onError(Throwable e) {
                RecommendTagPresenter.this.view.showError(e);
            }
        });
    }

    public void loadTags(String id, int page) {
        this.recommendRepository.setId(id);
        this.recommendRepository.setLimit(10L);
        // The page number is passed unchanged as the offset next to the limit of 10, e.g. page 2
        // sends offset 2 with limit 10.
        this.recommendRepository.setOffset(page);
        this.recommendRepository.subscribe(new LoggingSubscriber<Pagination<Tag>>() {
            @Override
            public void onNext(Pagination<Tag> tagPagination) {
                onTagsLoaded(tagPagination);
            }

            public void onTagsLoaded(Pagination<Tag> pagination) {
                List<Tag> tags = pagination.list;
                // A null list is replaced with Lists.newArrayList(), so showTags is still called for a page that
                // has no list.
                if (tags == null) {
                    tags = Lists.newArrayList();
                }
                view.showTags(tags);
            }

            @Override
            public void onError(Throwable e) {
                RecommendTagPresenter.this.view.showError(e);
            }
        });
    }
}
