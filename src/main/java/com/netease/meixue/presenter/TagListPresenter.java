/*
 * Pages through tag summaries by cursor and looks up a tag name by label for a TagListView.
 * initParam resets the cursor to "0" with a limit of 10; each loadMore sends the current cursor,
 * and a non-empty page moves the cursor to the id of its last item so the next loadMore continues
 * after it. loadTags separately records the page number and requests a name with type 6 and the
 * label, showing the result as a message. setView must be called before any load because all
 * callbacks report through the view.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PageParamUseCase;
import com.netease.meixue.view.TagListView;

import java.util.List;

import javax.inject.Inject;

public class TagListPresenter {

    private final PageParamUseCase pageParamUseCase;
    private final IntStringRequest tagSummaryRepository;
    /**
     * Cursor state for the next loadMore: lastId and limit; null until initParam runs.
     */
    private PageParam pageParam;
    private int page;
    private TagListView view;

    /**
     * Returns the page stored by the latest loadTags call, or 0 before any.
     */
    public int getPage() {
        return page;
    }

    public void setView(TagListView view) {
        this.view = view;
    }

    @Inject
    public TagListPresenter(PageParamUseCase pageParamUseCase, IntStringRequest tagSummaryRepository) {
        this.pageParamUseCase = pageParamUseCase;
        this.tagSummaryRepository = tagSummaryRepository;
    }

    public void initParam() {
        // Reuses an existing PageParam, so calling initParam again restarts paging from "0" on the
        // same object.
        if (pageParam == null) {
            pageParam = new PageParam();
        }
        pageParam.setLastId("0");
        pageParam.setLimit(10L);
    }

    public void loadMore() {
        // Requires initParam first, since pageParam is dereferenced without a null check.
        pageParamUseCase.setPageLimit(pageParam.getLastId(), pageParam.getLimit());
        pageParamUseCase.subscribe(new TagListSubscriber());
    }

    /**
     * Cancels only the paging request; a name lookup started by loadTags is not affected.
     */
    public void cancel(){
        pageParamUseCase.unsubscribe();
    }

    private class TagListSubscriber extends LoggingSubscriber<Pagination<TagSummary>> {

        @Override
        public void onNext(Pagination<TagSummary> tagSummaryPagination) {
            onTagsLoaded(tagSummaryPagination);
        }

        @Override
        public void onError(Throwable e) {
            TagListPresenter.this.view.showError(e);
        }

        public void onTagsLoaded(Pagination<TagSummary> pagination) {
            List<TagSummary> tagSummaries = pagination.list;
            // An empty or missing list leaves the cursor unchanged, so a repeated loadMore asks
            // for the same position again.
            if (tagSummaries != null && tagSummaries.size() > 0) {
                TagListPresenter.this.pageParam.setLastId(tagSummaries.get(tagSummaries.size()-1).getId());
            }

            // The view receives the whole pagination object, also when its list is empty or null.
            TagListPresenter.this.view.showTags(pagination);

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    public void loadTags(String label,int page){
        this.page = page;
        // Unsubscribes any earlier name request before sending a new one.
        tagSummaryRepository.unsubscribe();
        tagSummaryRepository.setTypeAndLabel(6,label);
        tagSummaryRepository.subscribe(new TagNameSubscriber());
    }

    private class TagNameSubscriber extends LoggingSubscriber<String>{

        @Override
        public void onNext(String tagName) {
            showTagNames(tagName);
        }

        @Override
        public void onError(Throwable e) {
            TagListPresenter.this.view.showError(e);
        }

        public void showTagNames(String tagName){
            TagListPresenter.this.view.showMessage(tagName);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

}
