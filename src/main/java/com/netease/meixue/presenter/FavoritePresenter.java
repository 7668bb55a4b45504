/*
 * Sends favorite and unfavorite requests for an item id and reports the outcome through a
 * FavoriteCallback. Both operations share the requesting flag: while one request is running, any
 * further favorite or unfavorite call is ignored without notice. Each request subscribes an
 * anonymous subscriber. On a value it tells the callback the new state, on an error it passes
 * along the error message, and in both cases it clears the flag. setCallback has to be called
 * first, because those subscribers call it without a null check.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;

import javax.inject.Inject;

public class FavoritePresenter {

    private final PagedCursorRequest favoriteRepository;
    private final IntStringRequest unfavoriteRepository;

    private FavoriteCallback callback;

    /**
     * Set when a request starts and cleared only by that request's onNext or onError handler.
     */
    private boolean requesting = false;

    @Inject
    public FavoritePresenter(
            PagedCursorRequest favoriteRepository,
            IntStringRequest unfavoriteRepository
    ) {
        this.favoriteRepository = favoriteRepository;
        this.unfavoriteRepository = unfavoriteRepository;
    }

    public void setCallback(FavoriteCallback callback) {
        this.callback = callback;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Cancels both requests without resetting the requesting flag.
     */
    public void detach() {
        this.favoriteRepository.unsubscribe();
        this.unfavoriteRepository.unsubscribe();
    }

    public void favorite(final String id) {
        if (!requesting) {
            requesting = true;
            this.favoriteRepository.update(1, id);
            this.favoriteRepository.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    onSuccess(s);
                }

                public void onSuccess(String aVoid) {
                    // Reports the id captured from the call; the response string is not used.
                    callback.onFavoriteChanged(id, true);
                    requesting = false;
                }

                @Override
                public void onError(Throwable e) {
                    callback.onRequestError(e.getMessage());
                    requesting = false;
                }
            });
        }
    }

    public void unfavorite(final String id) {
        if (!requesting) {
            requesting = true;
            // The unfavorite request takes the same type code 1 together with the id.
            this.unfavoriteRepository.setTypeAndLabel(1, id);
            this.unfavoriteRepository.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    onSuccess(s);
                }

                public void onSuccess(String aVoid) {
                    callback.onFavoriteChanged(id, false);
                    requesting = false;
                }

                @Override
                public void onError(Throwable e) {
                    // The error message may be null; it is passed to the callback as is.
                    callback.onRequestError(e.getMessage());
                    requesting = false;
                }
            });
        }
    }

    public interface FavoriteCallback {
        void onFavoriteChanged(String id, boolean favorite);
        void onRequestError(String err);
    }
}
