/*
 * Pages a user's resources through a TimeRangeAverageUseCase that keeps a running start offset,
 * and follows or unfollows by id. refresh resets start to 0, and each successful page adds the
 * number of items it returned. Follow and unfollow pass the row position to the view on success
 * and show the error message as a toast on failure.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.stat.TimeRangeAverageUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.view.UserResourceView;

import javax.inject.Inject;

public class UserResourcePresenter {

    private final String TAG = UserResourcePresenter.class.getSimpleName();

    private final TimeRangeAverageUseCase pageRepository;
    private final PagedCursorRequest likeRepository;
    private final IntStringRequest unlikeRepository;

    private UserResourceView view;

    @Inject
    UserResourcePresenter(TimeRangeAverageUseCase simpleUseCase, PagedCursorRequest likeRepo, IntStringRequest unlikeRepo) {
        this.pageRepository = simpleUseCase;
        // Set once here and never changed by this class; start is the only paging value moved
        // afterwards.
        pageRepository.setEnd(20L);
        this.likeRepository = likeRepo;
        this.unlikeRepository = unlikeRepo;
    }

    public void attachView(UserResourceView view) {
        this.view = view;
    }

    public void loadResources(boolean refresh) {
        // Drops any earlier page subscription before starting the next one.
        pageRepository.unsubscribe();
        if (refresh) {
            // Without refresh, start keeps the offset left by the last page.
            pageRepository.setStart(0L);
        }
        pageRepository.subscribe(new ResourcesCallback());
    }

    public void follow(String id, final int position) {
        likeRepository.update(1, id);
        likeRepository.subscribe(new LoggingSubscriber<String>() {
            @Override
            public void onNext(String s) {
                view.showPage(position);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(e.getMessage());
            }
        });
    }

    public void unfollow(String id, final int position) {
        unlikeRepository.setTypeAndLabel(1, id);
        unlikeRepository.subscribe(new LoggingSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // Unfollow reports its position through setTotal, whereas follow uses showPage.
                view.setTotal(position);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(e.getMessage());
            }
        });
    }

    private class ResourcesCallback extends LoggingSubscriber<Pagination<UserResource>> {

        @Override
        public void onNext(Pagination<UserResource> result) {
            onResourcesLoaded(result);
        }

        @Override
        public void onError(Throwable e) {
            // Errors show both a toast with the message and the error state.
            view.showToast(e.getMessage());
            view.showError(e);
        }

        public void onResourcesLoaded(Pagination<UserResource> result) {
            // the next page starts after everything loaded so far
            long newStart = pageRepository.getStart() + (result.list == null ? 0 : result.list.size());
            pageRepository.setStart(newStart);
            view.showResources(result);
        }
    }
}
