/*
 * Loads the home frame through an injected use case, caches each successful result under a fixed
 * key and falls back to that cached copy when loading fails. setView must be called before
 * loadHomeFrame, because the success path and both failure paths all report through the view. The
 * isCache flag passed to showHomeFrame tells the view whether it received fresh data (false) or
 * the cached fallback (true).
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.client2.HomeFrameInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.delegate.DelegatingUseCase;

import javax.inject.Inject;

public class HomeFramePresenter {

    @Inject
    DelegatingUseCase homeFrameRepository;

    @Inject
    CacheStore cacheRepository;

    private HomeFrameView view;

    @Inject
    public HomeFramePresenter() {
    }

    public void setView(HomeFrameView view) {
        this.view = view;
    }

    public void loadHomeFrame() {
        // Each call subscribes a new HomeFrameSubscriber; earlier subscriptions are not cancelled
        // here.
        homeFrameRepository.subscribe(new HomeFrameSubscriber());
    }

    private class HomeFrameSubscriber extends LoggingSubscriber<HomeFrameInfo> {

        @Override
        public void onNext(HomeFrameInfo homeFrameInfo) {
            onHomeFrameLoaded(homeFrameInfo);
        }

        public void onHomeFrameLoaded(HomeFrameInfo homeFrameInfo) {
            // The cache write is fire-and-forget: its result goes to a plain LoggingSubscriber,
            // and the view is updated without waiting for it.
            cacheRepository.put("key-home-frame", homeFrameInfo).subscribe(new LoggingSubscriber());
            view.showHomeFrame(homeFrameInfo, false);
        }

        // Falls back to the cached frame when loading fails
        @Override
        public void onError(final Throwable throwable) {
            // The captured throwable is the load error, not any error from this cache read.
            cacheRepository.get("key-home-frame", HomeFrameInfo.class).subscribe(new LoggingSubscriber<HomeFrameInfo>() {
                @Override
                public void onNext(HomeFrameInfo homeFrameInfo) {
                    onCachedHomeFrame(homeFrameInfo);
                }

                public void onCachedHomeFrame(HomeFrameInfo homeFrameInfo) {
                    if (homeFrameInfo != null) {
                        view.showHomeFrame(homeFrameInfo, true);
                    } else {
                        // With no cached copy, the view receives the original load error.
                        view.showError(throwable);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failing cache read also reports the original load error rather than e.
                    view.showError(throwable);
                }
            });
        }
    }

    public interface HomeFrameView {

        abstract void showHomeFrame(HomeFrameInfo homeFrameInfo, boolean isCache);

        abstract void showError(Throwable e);
    }

}
