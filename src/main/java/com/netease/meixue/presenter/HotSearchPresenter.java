/*
 * Backs a search screen with an attached HotSearchView. Each public load method subscribes one
 * injected search use case and routes the result through a small callback class to one view
 * method. Hot search words are cached in a list after the first non-empty load, and later requests
 * are served from it. searchTags, loadTags, loadHotSearchWords and search unsubscribe their use
 * case before subscribing again, so only the latest request of each kind reports. cancelAll stops
 * those four use cases.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchAccountUseCase;
import com.netease.meixue.data.g.search.SearchAllUseCase;
import com.netease.meixue.data.g.search.SearchHistoryUseCase;
import com.netease.meixue.data.g.search.SearchKeywordUseCase;
import com.netease.meixue.data.g.search.SearchRecommendUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;
import com.netease.meixue.data.model.HotSearchWords;
import com.netease.meixue.data.model.HotSearchWords.HotSearchWord;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotSearchPresenter {

    @Inject
    SearchAccountUseCase hotSearchRepo;
    @Inject
    SearchSuggestUseCase tagRepo;
    @Inject
    SearchHistoryUseCase tagListRepo;
    @Inject
    SearchAllUseCase brandRepo;
    @Inject
    SearchKeywordUseCase searchRepo;
    @Inject
    SearchRecommendUseCase categoryRepo;

    /**
     * Set by attachView; every callback dereferences it, so it must be attached before any load.
     */
    private HotSearchView view;
    /**
     * Cache of hot search words: filled only by a non-empty response and replaced as a whole,
     * never merged.
     */
    private List<HotSearchWord> hotSearchWords = new ArrayList<>();

    @Inject
    public HotSearchPresenter() {

    }

    public void attachView(HotSearchView view) {
        this.view = view;
    }

    public List<HotSearchWord> getHotSearchWords() {
        return hotSearchWords;
    }

    /**
     * Covers the use cases behind tag suggestions, the tag list, hot words and keyword search;
     * loadBrands and loadCategories are not stopped here.
     */
    public void cancelAll() {
        brandRepo.unsubscribe();
        tagRepo.unsubscribe();
        tagListRepo.unsubscribe();
        searchRepo.unsubscribe();
    }

    public interface HotSearchView extends BaseView {
        void onTagsRefreshed();
        void onSearchTags(List<String> matchTags);
        void onError(String message);
        void onTagsLoaded(List<String> tags);
        void onCategoriesLoaded(List<String> categories);
        void onHotSearchWords(List<HotSearchWord> words);
        void onBrands(List<TagItem> items);
    }

    public void searchTags(String match, String current) {
        // Unsubscribing comes before the blank check, so even a blank match drops a pending
        // suggestion request.
        tagRepo.unsubscribe();
        // Whitespace-only input such as "  " trims to empty and sends no request.
        if (TextUtils.isEmpty(match) || TextUtils.isEmpty(match.trim())) {
            return;
        }
        tagRepo.setKeyword(match);
        // The current tag is sent along with the keyword.
        tagRepo.setTag(current);
        tagRepo.subscribe(new SearchResultCallback());
    }

    private class SearchResultCallback extends LoggingSubscriber<Pagination<String>> {
        @Override
        public void onNext(Pagination<String> stringPagination) {
            // Only the list part of the page reaches the view.
            onSearchResult(stringPagination);
        }

        @Override
        public void onError(Throwable e) {
            // The error message goes to the view as text.
            view.onError(e.getMessage());
        }

        public void onSearchResult(Pagination<String> result) {
            view.onSearchTags(result.list);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    public void loadTags() {
        // Unsubscribing first means only the latest tag-list request reaches the view.
        tagListRepo.unsubscribe();
        tagListRepo.subscribe(new TagsListCallback());
    }

    private class TagsListCallback extends LoggingSubscriber<List<String>> {

        @Override
        public void onNext(List<String> strings) {
            onTagsListLoaded(strings);
        }

        @Override
        public void onError(Throwable e) {
            // Errors go only to LoggingSubscriber; the view is not told.
            super.onError(e);
        }

        public void onTagsListLoaded(List<String> result) {
            view.onTagsLoaded(result);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    public void loadHotSearchWords() {
        // A non-empty cache is returned at once without a request.
        if (hotSearchWords != null && hotSearchWords.size() != 0) {
            view.onHotSearchWords(hotSearchWords);
        } else {
            brandRepo.unsubscribe();
            brandRepo.subscribe(new HotSearchWordsCallback());
        }
    }

    private class HotSearchWordsCallback extends LoggingSubscriber<HotSearchWords> {

        @Override
        public void onNext(HotSearchWords hotSearchWords) {
            onWordsLoaded(hotSearchWords);
        }

        /**
         * A failure is reported as a null list so the view can show its empty state.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.onHotSearchWords(null);
        }

        public void onWordsLoaded(HotSearchWords result) {
            // An empty or missing result reports null and leaves the cache untouched.
            if (result == null || result.list == null || result.list.isEmpty()) {
                view.onHotSearchWords(null);
                return;
            }
            // Clearing before adding keeps a reload from duplicating words.
            hotSearchWords.clear();
            hotSearchWords.addAll(result.list);
            view.onHotSearchWords(hotSearchWords);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // When the stream ends with the cache still empty, null is reported again, so an empty
            // response reaches the view as null twice.
            if (hotSearchWords == null || hotSearchWords.isEmpty()) {
                view.onHotSearchWords(null);
            }
        }
    }

    /**
     * No unsubscribe first; items are passed through as received, and a failure reports null.
     */
    public void loadBrands() {
        hotSearchRepo.subscribe(new LoggingSubscriber<List<TagItem>>() {

            @Override
            public void onNext(List<TagItem> items) {
                view.onBrands(items);
            }

            @Override
            public void onError(Throwable e) {
                view.onBrands(null);
            }
        });
    }

    public void search(String inKeyword) {
        // Only an empty or null keyword is rejected; unlike searchTags, whitespace is not trimmed
        // here.
        if (TextUtils.isEmpty(inKeyword)) {
            return;
        }
        searchRepo.unsubscribe();
        searchRepo.setKeyword(inKeyword);
        searchRepo.subscribe(new SearchTagsCallback());
    }

    private class SearchTagsCallback extends LoggingSubscriber<List<String>> {
        @Override
        public void onNext(List<String> strings) {
            onTagsFound(strings);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }


        /**
         * Found tags are delivered through the categories callback.
         */
        public void onTagsFound(List<String> tags) {
            view.onCategoriesLoaded(tags);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    /**
     * The returned list is not forwarded; the view only hears that tags were refreshed.
     */
    public void loadCategories() {
        categoryRepo.subscribe(new HotSearchRefreshCallback());
    }

    private class HotSearchRefreshCallback extends LoggingSubscriber<List<String>>{

        @Override
        public void onNext(List<String> strings) {
            onRefreshed(strings);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onRefreshed(List<String> strings) {
            view.onTagsRefreshed();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }
}
