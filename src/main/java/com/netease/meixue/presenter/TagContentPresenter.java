/*
 * Pages through a tag's content list, filtered by filter names, using ProductSearchRequest with
 * type "content" and 20 items per page. setFilter must be called first. resetOffset starts over
 * from offset 0, while load continues from contents.itemOffset. A single loading flag allows one
 * request at a time, and refresh() cancels the running one and clears the flag. Results are mapped
 * to ResourceContent, appended to the inherited contents and passed to the view.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.tag.TagDetail;

import java.util.List;

import javax.inject.Inject;

public class TagContentPresenter extends ResourceContentPresenter<TagContentPresenter.TagContentView> {

    @Inject
    ProductSearchRequest productRequest;
    @Inject
    ResourceContentEntityDataMapper mapper;

    private List<String> filterNames;
    private String tagId;

    /**
     * Set before subscribing and cleared in both callbacks. While it is true, further load and
     * resetOffset calls are dropped without a request.
     */
    private boolean loading = false;

    @Inject
    public TagContentPresenter() {
    }

    public void setFilter(String tagId, List<String> filterNames) {
        this.tagId = tagId;
        this.filterNames = filterNames;
    }

    @Override
    public void resetOffset() {
        super.resetOffset();
        loadTagContent(true, 20);
    }

    @Override
    public void load() {
       loadTagContent(false, 20);
    }

    private void loadTagContent(boolean isRefresh, int limit) {
        if (!loading) {
            loading = true;
            // The filters are sent as a Gson JSON string, for example ["a","b"].
            productRequest.setParams(tagId,
                    new com.google.gson.Gson().toJson(filterNames), limit,
                    isRefresh ? 0 : contents.itemOffset, "content");
            productRequest.subscribe(new TagContentSubscriber(isRefresh));
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Once unsubscribed, the callbacks that would clear loading never run, so the flag is
        // reset here instead.
        productRequest.unsubscribe();
        loading = false;
    }

    private class TagContentSubscriber extends LoggingSubscriber<TagDetail> {

        private boolean refresh = false;

        public TagContentSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(TagDetail tagDetail) {
            handleDetail(tagDetail);
        }

        @Override
        public void onError(Throwable e) {
            loading = false;
            view.onLoadError(refresh, e);
        }

        public void handleDetail(TagDetail tagDetail) {
            loading = false;

            // On refresh, the old list is cleared before new items are added, the GIF auto-play
            // preference is read again (default true), and the filters returned by the server are
            // shown.
            if (refresh) {
                contents.reset();
                autoLoad = preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY", true);

                view.showFilters(tagId, tagDetail.filterNames);
            }

            int loadCount = 0;
            if (tagDetail.items != null) {
                loadCount = tagDetail.items.size();
                List<ResourceContent> resourceContents = mapper.transform(tagDetail.items);
                contents.list.addAll(resourceContents);
            }

            preloadImages(refresh ? 0 : offset);

            contents.hasNext = tagDetail.hasNext;
            // The next load() resumes from the offset the server returned, not from a locally
            // counted position.
            contents.itemOffset = tagDetail.offset;
            view.onContentsLoaded(contents, refresh, loadCount, autoLoad);
        }
    }

    public interface TagContentView extends ResourceContentPresenter.ResourceContentView {

        void showFilters(String tagId, List<String> filterNames);

    }
}
