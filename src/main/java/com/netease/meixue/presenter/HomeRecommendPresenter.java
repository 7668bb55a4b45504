/*
 * Drives the paged home recommendation feed: pages are fetched through a range request, appended
 * to the inherited contents model, pushed to the view and mirrored into a cache entry under
 * "key-cache-recommend". The same cache entry is read by loadCache and patched in place when a
 * like changes or an item is removed, so in-memory edits are also written to it. Paging is offset
 * based: a refresh requests offset 0, a normal load continues from contents.itemOffset, and each
 * page advances that offset. Cache reads and writes are subscriptions added to eventBus, and most
 * run after the visible update has already happened.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.HomeFlowPagination;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.ResourceContentsCache;
import com.netease.meixue.data.model.ResourceContentsCacheHelper;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.interactor.home.KeywordRequest;
import com.netease.meixue.data.interactor.home.RangeRequest;
import com.netease.meixue.view.toast.ToastManager;

import rx.functions.Action1;

import javax.inject.Inject;

public class HomeRecommendPresenter extends ResourceContentPresenter<HomeRecommendPresenter.HomeRecommendView> {

    @Inject
    RangeRequest homeRepository;

    @Inject
    KeywordRequest homeFlowRepository;

    @Inject
    CacheStore cacheRepository;

    @Inject
    ResourceContentsCacheHelper cacheHelper;

    private RefreshCallback refreshCallback;

    @Inject
    public HomeRecommendPresenter() {
    }

    /**
     * Reads the cached recommendation feed once; the result is applied in onCacheLoaded.
     */
    public void loadCache() {

        eventBus.add(cacheRepository.get("key-cache-recommend", ResourceContentsCache.class).subscribe(new LoggingSubscriber<ResourceContentsCache>() {
            @Override
            public void onNext(ResourceContentsCache cache) {
                onCacheLoaded(cache);
            }

            public void onCacheLoaded(ResourceContentsCache cache) {
                // The cached feed is shown only if it exists and hasContent() returns false, so a
                // page that already arrived from the network is not replaced by cached data.
                if (cache != null && !hasContent()) {
                    // The GIF autoplay flag defaults to true when the preference has never been
                    // written.
                    autoLoad = preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY", true);
                    contents = cacheHelper.loadContent(cache);
                    view.onContentsLoaded(contents, false, 0, autoLoad);
                }

                // The callback fires after every cache read, whether or not the cached content was
                // shown, as long as refreshCallback is non-null.
                if (refreshCallback != null) {
                    refreshCallback.onRefreshed();
                }
            }
        }));
    }

    @Override
    public void resetOffset() {
        super.resetOffset();
        // After the inherited reset, a first page of 20 is requested, which starts from offset 0.
        loadPage(true, 20);
    }

    @Override
    public void load() {
        // Loads the next page of 20 starting at contents.itemOffset.
        this.loadPage(false, 20);
    }

    public boolean shouldAutoRefresh() {
        // the interval is stored in seconds
        long autoRefreshInterval = preferences.getLong("KEY_HOME_AUTO_REFRESH_INTERVAL", 7200L);
        // A missing request time reads as 0, so the check returns true when no request time is
        // stored yet.
        long lastRequestTime = preferences.getLong("KEY_HOME_REQUEST_TIME", 0L);
        long now = System.currentTimeMillis();
        long interval = now - lastRequestTime;
        // Example: with the default 7200 seconds the threshold is 7,200,000 ms, so a last request
        // 2 hours and 1 second ago triggers a refresh while exactly 2 hours does not, because the
        // test is strictly greater.
        return interval > (autoRefreshInterval * 1000L);
    }

    @Override
    public ResourceContent updatePraise(int resType, String id, boolean isLike) {
        // The cached copy is patched before the inherited update runs; the cache patch itself
        // completes asynchronously.
        updatePraiseState(id, isLike, resType);
        return super.updatePraise(resType, id, isLike);
    }

    public void dislikeContent(String uid, int resType) {
        // setKeyword stores the parameters on the shared request object, so it has to come before
        // subscribe.
        homeFlowRepository.setKeyword(uid, resType);
        homeFlowRepository.subscribe(new ContentToastSubscriber(uid, resType));
        // The item leaves the view right away, before the server answers; a failure only shows a
        // toast and does not put the item back.
        view.removeContent(uid, resType);
    }

    public void updatePraiseState(final String contentId, final boolean isLike, final int resType) {
        eventBus.add(cacheRepository.get("key-cache-recommend", ResourceContentsCache.class).subscribe(new Action1<ResourceContentsCache>() {
                @Override
                public void call(ResourceContentsCache cache) {
                    // Without a cached list there is nothing to patch.
                    if (cache == null || cache.list == null) {
                        return;
                    }

                    ResourceContents contents = cacheHelper.loadContent(cache);

                    for (int i = 0; i < contents.list.size(); i++) {
                        ResourceContent resourceContent = contents.list.get(i);
                        // Only the first item matching both resType and id is changed, because of
                        // the break below.
                        if (resourceContent.resType == resType && resourceContent.id != null && resourceContent.id.equals(contentId)) {

                            resourceContent.praised = isLike;
                            if (resourceContent.socialStat != null) {
                                // The count moves by one in the liked direction, e.g. 10 becomes
                                // 11 on like and 9 on unlike; items without socialStat only get
                                // the praised flag.
                                resourceContent.socialStat.praiseCount += isLike ? 1 : -1;
                            }

                            // The rebuilt entry is written into cache.list at the index found in
                            // the loaded contents list.
                            cache.list.set(i, cacheHelper.createContentCache(resourceContent));

                            // The whole cache entry is written back inside the loop and followed
                            // by break, so at most one write happens per call.
                            eventBus.add(cacheRepository.put("key-cache-recommend", cache).subscribe(new LoggingSubscriber()));
                            break;
                        }
                    }
            }
        }));
    }

    public void removeContent(final String id, final int resType) {
        // The in-memory list is edited first; contents must already be set, because contents.list
        // is read without a null check.
        for (int i = 0; i < contents.list.size(); i++) {
            ResourceContent resourceContent = contents.list.get(i);
            if (resourceContent.resType == resType && resourceContent.id != null && resourceContent.id.equals(id)) {
                contents.list.remove(i);
                break;
            }
        }

        eventBus.add(cacheRepository.get("key-cache-recommend", ResourceContentsCache.class).subscribe(new Action1<ResourceContentsCache>() {
            @Override
            public void call(ResourceContentsCache cache) {
                if (cache == null || cache.list == null) {
                    return;
                }

                ResourceContents contents = cacheHelper.loadContent(cache);
                int i;
                // If the loop finishes without a match, i equals the list size, which the check
                // below treats as not found.
                for (i = 0; i < contents.list.size(); i++) {
                    ResourceContent content = contents.list.get(i);
                    if (content != null && content.resType == resType && content.id != null && content.id.equals(id)) {
                        break;
                    }
                }

                if (i >= contents.list.size()) {
                    return;
                }
                // The match index from the loaded contents is applied to cache.list.
                cache.list.remove(i);
                eventBus.add(cacheRepository.put("key-cache-recommend", cache).subscribe(new LoggingSubscriber()));
            }
        }));
    }

    private void loadPage(boolean newPage, int limit) {
        int offset;
        // A new page restarts from offset 0; otherwise the request continues from where itemOffset
        // points.
        if (newPage) {
            offset = 0;
        } else {
            offset = contents.itemOffset;
        }
        homeRepository.setRange(limit, offset);
        // The subscriber receives limit in its offset slot and adds it to itemOffset once the page
        // arrives.
        homeRepository.subscribe(new HomeFlowSubscriber(newPage, limit));
    }

    private void saveRequestTime() {
        // Stores wall-clock milliseconds, which shouldAutoRefresh compares against.
        preferences.edit().putLong("KEY_HOME_REQUEST_TIME", System.currentTimeMillis()).apply();
    }


    @Override
    public void refresh() {
        super.refresh();
        // Unsubscribes the page request after the inherited refresh runs.
        homeRepository.unsubscribe();
    }

    /**
     * Subscriber for the dislike request: success is ignored, and a failure shows its message as a
     * toast only when the message is non-empty.
     */
    private class ContentToastSubscriber extends LoggingSubscriber<Object> {

        public String contentId;
        public int resType;

        public ContentToastSubscriber(String contentId, int resType) {
            this.contentId = contentId;
            this.resType = resType;
        }

        @Override
        public void onNext(Object contentHeat) {

        }

        @Override
        public void onError(Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }


    /**
     * Handles one page response; refresh tells whether it was a first-page load, and offset holds
     * the requested page size that itemOffset advances by.
     */
    private class HomeFlowSubscriber extends LoggingSubscriber {

        private boolean refresh = false;
        private int offset;

        public HomeFlowSubscriber(boolean refresh, int offset) {
            this.refresh = refresh;
            this.offset = offset;
        }

        @Override
        public void onNext(Object oPagination) {
            onPageLoaded((HomeFlowPagination) oPagination);
        }

        public void onPageLoaded(HomeFlowPagination homeFlowPagination) {
            // On refresh the new items are not appended; they are handed to
            // updateResourceContentImage instead.
            if (refresh) {
                contents.updateResourceContentImage(homeFlowPagination.list);
            }

            // itemCount stays 0 when the page has no list, and is the count the view is told was
            // loaded.
            int itemCount = 0;
            if (homeFlowPagination.list != null) {
                itemCount = homeFlowPagination.list.size();

                if (!refresh) {
                    contents.list.addAll(homeFlowPagination.list);
                }
            }
            // itemOffset grows by the requested size, not by itemCount: requesting 20 and
            // receiving 15 still moves it from 0 to 20.
            contents.itemOffset += offset;
            contents.hasNext = homeFlowPagination.hasNext;
            // HomeRecommendPresenter.this.offset is the presenter's own field, distinct from this
            // subscriber's offset; a refresh preloads from 0.
            preloadImages(refresh ? 0 : HomeRecommendPresenter.this.offset);
            autoLoad = preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY", true);
            view.onContentsLoaded(contents, refresh, itemCount, autoLoad);

            // The request time and the cache are updated only on success, after the view has been
            // given the page.
            saveRequestTime();

            cacheContents(contents);
        }

        @Override
        public void onError(Throwable e) {
            // The refresh flag goes to the view along with the error; the request time and cache
            // are left untouched.
            view.onLoadError(refresh, e);
        }

        private void cacheContents(final ResourceContents contents) {
            eventBus.add(cacheRepository.get("key-cache-recommend", ResourceContentsCache.class).subscribe(new Action1<ResourceContentsCache>() {
                @Override
                public void call(ResourceContentsCache cache) {
                    // A missing cache entry is replaced by a new empty one, so the first
                    // successful page still gets cached.
                    if (cache == null) {
                        cache = new ResourceContentsCache();
                    }
                    cacheHelper.updateContent(cache, contents);
                    eventBus.add(cacheRepository.put("key-cache-recommend", cache).subscribe(new LoggingSubscriber()));
                }
            }));
        }
    }

    /**
     * Adds removeContent to the shared content view so dislikeContent can drop an item from the
     * screen.
     */
    public interface HomeRecommendView extends ResourceContentPresenter.ResourceContentView {

        void removeContent(String uid, int resType);
    }

    /**
     * Notified after each cached-feed read in loadCache.
     */
    public interface RefreshCallback {

        void onRefreshed();
    }
}
