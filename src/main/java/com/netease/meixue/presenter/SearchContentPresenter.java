/*
 * Runs a content search in two parts. search resets state and fetches the first 20 results through
 * the best-match use case. loadMore fetches further pages of 20 from the search repository on an
 * IO thread and delivers them on the Android main thread. Both subscribers add the number of
 * main-list items received to a shared offset, so loadMore continues after what is already shown.
 * The build methods turn results into flat ResourceContent lists with marker items: type -8 for
 * the best match and -7 for a recommendation header. The injected PraisePresenter handles praise
 * actions and reports to the view.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchBestMatchUseCase;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.SearchContentResult;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.search.BestMatchContent;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchContentPresenter {
    private final SearchBestMatchUseCase searchContentRepo;
    @Inject
    PraisePresenter searchHistoryStore;
    @Inject
    ResourceContentEntityDataMapper resourceMapper;
    @Inject
    SearchRepository resourceSearchRepo;
    private SearchContentView view;
    private String query;
    /**
     * Package-private category stored by search and reused by loadMore.
     */
    String category;
    private int offset;
    private List<String> selectedTags;
    /**
     * The loadMore subscription, kept so release can cancel it; it stays null until the first
     * loadMore.
     */
    private rx.Subscription pageSubscription;

    private SharedPreferences preferences;

    @Inject
    public SearchContentPresenter(SearchBestMatchUseCase searchContentRepo) {
        this.searchContentRepo = searchContentRepo;
        // Read once at construction, so the application instance must already exist when the
        // presenter is built.
        preferences = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    }


    /**
     * Cancels the first-page request and any loadMore page, then clears the praise presenter's
     * state.
     */
    public void release() {
        searchContentRepo.unsubscribe();
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        searchHistoryStore.clear();
    }

    public boolean isGifAutoPlay(){
        // Missing preference means GIFs autoplay.
        return preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY",true);
    }

    public void search(String query, List<String> tagList, String category) {
        if (!TextUtils.isEmpty(query)) {
            // The use case is reset and the offset zeroed before new parameters are set, so later
            // pages count from the new query's first page.
            searchContentRepo.reset();
            this.query = query;
            this.offset = 0;
            this.selectedTags = tagList;
            this.category = category;
            searchContentRepo.unsubscribe();
            searchContentRepo.setSearchParams(query, tagList, category, offset, 20L);
            searchContentRepo.subscribe(new SearchContentSubscriber());
        }

    }

    public void loadMore() {
        String tags;
        // Null or empty tags are sent as an empty string; otherwise Gson writes a JSON array, so
        // ["a","b"] becomes ["a","b"] as text.
        if (selectedTags == null || selectedTags.isEmpty()) {
            tags = "";
        } else {
            tags = new Gson().toJson(selectedTags);
        }
        // Uses the query, category and offset stored by search and the subscribers, so it must
        // follow a search.
        pageSubscription = resourceSearchRepo.searchRaw(query, tags, category, offset, 20L)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SearchPageSubscriber());
    }

    public List<ResourceContent> buildContentList(SearchContentResult content) {
        List<ResourceContent> list = new ArrayList<>();
        // The best-match marker is placed first, and only when the best match reports content.
        if (content.bestMatch != null && content.bestMatch.hasContent()) {
            BestMatchContent bestMatchContent = new BestMatchContent();
            bestMatchContent.bestMatch = content.bestMatch;
            bestMatchContent.resType = -8;
            list.add(bestMatchContent);
        }
        if (content.content.list != null) {
            // content.content itself is read without a null check, so the result must carry a
            // content page.
            list.addAll(resourceMapper.transform(content.content.list));
        }
        // Recommendations follow a header item, only when there are few results
        if (list.size() <= 10 && content.content.recList != null && !content.content.recList.isEmpty()) {
            List<ResourceContent> recList = resourceMapper.transform(content.content.recList);
            ResourceContent recommendation = new ResourceContent();
            recommendation.resType = -7;
            // The header's id holds its label: the response phrase, or a fixed default when the
            // phrase is empty.
            recommendation.id = TextUtils.isEmpty(content.content.phrase) ? "推荐" : content.content.phrase;
            list.add(recommendation);
            list.addAll(recList);
        }
        return list;
    }

    /**
     * Unlike buildContentList, recommendations are added whenever recList is non-null, even when
     * it is empty, with no size limit; the items are added to the list the mapper returns.
     */
    public List<ResourceContent> buildPaginationList(SearchPagination<com.google.gson.JsonElement> content) {
        List<ResourceContent> list = resourceMapper.transform(content.list);
        if (content.recList != null) {
            List<ResourceContent> recList = resourceMapper.transform(content.recList);
            ResourceContent recommendation = new ResourceContent();
            recommendation.resType = -7;
            recommendation.id = TextUtils.isEmpty(content.phrase) ? "推荐" : content.phrase;
            list.add(recommendation);
            list.addAll(recList);
        }
        return list;
    }

    public ResourceContents toResourceContents(SearchContentResult content) {
        List<ResourceContent> list = buildContentList(content);
        ResourceContents resourceContents = new ResourceContents();
        resourceContents.list = list;
        resourceContents.hasNext = content.content.hasNext;
        resourceContents.total = content.content.total;
        // itemOffset counts only main-list items, not the best-match or recommendation items; a
        // null list gives 0.
        resourceContents.itemOffset = content.content.list == null ? 0 : (content.content.list.size());
        return resourceContents;
    }

    public void setView(SearchContentView view) {
        this.view = view;
        // The view also receives the praise presenter's click results.
        searchHistoryStore.setListener(view);
    }

    public void updateSearchState(String id, boolean isPraised, int position) {
        // The list position is passed along so the praise result can be matched to its row.
        searchHistoryStore.praise(position, id, isPraised);
    }

    /**
     * Views get first-page results, further pages and errors, plus praise click callbacks through
     * ClickListener.
     */
    public interface SearchContentView extends BaseClickPresenter.ClickListener<PraiseSummary> {
        void showPagination(SearchPagination<com.google.gson.JsonElement> content);
        void showContent(SearchContentResult content);
        void showError(Throwable error);

    }

    private class SearchContentSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onContentLoaded((SearchContentResult) o);
        }

        public void onContentLoaded(SearchContentResult result) {
            // A null content page or null list adds 0; 20 items move the offset from 0 to 20 for
            // the next loadMore.
            offset += result.content != null && result.content.list != null ? result.content.list.size() : 0;
            view.showContent(result);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.showError(e);
        }

    }

    private class SearchPageSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onPaginationLoaded((SearchPagination<com.google.gson.JsonElement>) o);
        }

        public void onPaginationLoaded(SearchPagination<com.google.gson.JsonElement> pagination) {
            // Each page moves the offset on by its item count, so a page of 20 after a first page
            // of 20 makes it 40.
            offset += pagination.list == null ? 0 : pagination.list.size();
            view.showPagination(pagination);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.showError(e);
        }

    }
}
