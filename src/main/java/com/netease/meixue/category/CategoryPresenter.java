/*
 * Supplies category groups to a CategoryView, first from the cache under "key-cache-category-list"
 * and then from CategoryRequest, and saves each network result back under the same key. refresh
 * sets the loading flag, subscribes to the request and, on failure, falls back to
 * loadFromCache(true), so the view can show its retry state. setView has to be called before any
 * load, because the result callbacks call the view without a null check. detach cancels the
 * request and the cache subscriptions.
 */
package com.netease.meixue.category;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.interactor.home.CategoryRequest;
import com.netease.meixue.utils.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter {

    @Inject
    CategoryRequest repository;
    @Inject
    CacheStore cache;

    private CategoryInfo categoryInfo = new CategoryInfo();

    private CategoryView view;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * True from the start of refresh until its request delivers or fails; the view reads it to
     * decide whether to hide its overlay.
     */
    private boolean loading;

    @Inject
    public CategoryPresenter() {
    }

    public void attach() {

    }

    public void detach() {
        repository.unsubscribe();
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added to
        // it afterwards, so cache loads and saves started after detach do not run.
        subscriptions.unsubscribe();
    }

    public void setView(CategoryView view) {
        this.view = view;
    }

    public void loadFromCache(final boolean empty) {
        subscriptions.add(cache.load("key-cache-category-list", CategoryInfo.class)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCategoryInfo((CategoryInfo) o);
                    }

                    public void handleCategoryInfo(CategoryInfo categoryInfo) {
                        // A missing or empty cache entry is reported as an error.
                        if (categoryInfo == null || categoryInfo.topCategoryGroupList == null ||
                                categoryInfo.topCategoryGroupList.isEmpty()) {
                            // The empty entry is sent to onError with a Throwable that has no
                            // message, so the view gets showError with the passed-in flag and a
                            // null message.
                            onError(new Throwable());
                            return;
                        }
                        // The presenter's own categoryInfo receives the groups through pageInfo
                        // before the view is told about them.
                        CategoryPresenter.this.categoryInfo.pageInfo(categoryInfo.topCategoryGroupList);
                        view.showCategories(categoryInfo.topCategoryGroupList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(empty, e.getMessage());
                    }
                }));
    }

    public void refresh(boolean forceRefresh) {
        // Any pending request is cancelled first, so only the newest refresh can deliver results.
        repository.unsubscribe();
        loading = true;
        // The cache-control value built from forceRefresh is handed to the request through
        // setCategoryId.
        repository.setCategoryId(NetworkUtils.buildCacheControl(forceRefresh, 0));
        repository.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleCategories((List<CategoryInfo.TopCategoryGroup>) o);
            }

            public void handleCategories(List<CategoryInfo.TopCategoryGroup> topCategoryGroups) {
                // The flag is cleared before the view is called, so showCategories and showError
                // already see isLoading() return false.
                loading = false;
                if (topCategoryGroups == null) {
                    onError(new Throwable());
                    return;
                }
                categoryInfo.pageInfo(topCategoryGroups);
                view.showCategories(topCategoryGroups, false);
                // The save starts only after the view is updated, and its outcome is not used.
                subscriptions.add(cache.save("key-cache-category-list", categoryInfo)
                        .subscribe(new LoggingSubscriber()));
            }

            @Override
            public void onError(Throwable e) {
                // Network failed: fall back to the cached list.
                loading = false;
                // Passing true lets showError raise the retry state if the cache also turns out to
                // be empty.
                loadFromCache(true);
            }
        });
    }

    public boolean isEmpty() {
        // A null CategoryInfo, a null group list and an empty group list all count as empty.
        return categoryInfo == null || categoryInfo.topCategoryGroupList == null
                || categoryInfo.topCategoryGroupList.isEmpty();
    }

    public boolean isLoading() {
        return loading;
    }

    public interface CategoryView {
        void showCategories(List<CategoryInfo.TopCategoryGroup> categories, boolean loadFromCache);

        void showError(boolean priority, String message);
    }
}
