/*
 * Loads the data for the makeup page. Two lists, cards and categories, are fetched together on a
 * background executor, combined into one MakeupData, and delivered on the main scheduler to the
 * registered MakeupDataCallback. The last good result is kept so getCategory can map a tab
 * position back to its category. Callers set the callback before loadMakeupData and call onDestroy
 * to drop both fetches and the pending subscription.
 */
package com.netease.meixue.makeup;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.makeup.MakeupCard;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.user.CurrentUserFetch;
import com.netease.meixue.data.user.UserDetailFetch;

import java.util.List;

import javax.inject.Inject;

public class MakeupPresenter {

    @Inject
    TaskExecutor remoteService;
    @Inject
    SchedulerProvider mainScheduler;

    @Inject
    CurrentUserFetch cardRepository;
    @Inject
    UserDetailFetch categoryRepository;

    /**
     * Holds the zip subscription from loadMakeupData; once onDestroy unsubscribes it, RxJava 1
     * unsubscribes anything added later right away.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Dereferenced without a null check when results or errors arrive, so setCallback must come
     * before any load completes.
     */
    private MakeupDataCallback callback;
    /**
     * Replaced only by a result that carries cards or categories; getCategory reads it.
     */
    private MakeupData makeupData;

    @Inject
    public MakeupPresenter() {}
    public interface MakeupDataCallback {

        void onDataLoaded(MakeupData makeupData);

        void onError(Throwable error);
    }

    public void init() {

    }

    public void onDestroy() {
        categoryRepository.unsubscribe();
        cardRepository.unsubscribe();
        subscriptions.unsubscribe();
    }

    public void setCallback(MakeupDataCallback callback) {
        this.callback = callback;
    }

    public void loadMakeupData() {
        subscriptions.add(rx.Observable.zip(
                cardRepository.createObservable().onErrorReturn(new rx.functions.Func1() {
                    @Override
                    public Object call(Object cards) {
                        return null;
                    }
                }),
                categoryRepository.createObservable().onErrorReturn(new rx.functions.Func1() {
                    @Override
                    public Object call(Object categories) {
                        return null;
                    }
                }),

                new rx.functions.Func2<List<MakeupCard>, List<IdNamePair>, MakeupData>() {
                    @Override
                    public MakeupData call(List<MakeupCard> cards, List<IdNamePair> categories) {
                        // Inserts a 全部 entry with id -1 at the front of the returned list itself,
                        // which must therefore be mutable; for example [A, B] becomes [全部, A, B].
                        // A null or empty list is left untouched.
                        if (categories != null && !categories.isEmpty()) {
                            IdNamePair all = new IdNamePair();
                            all.id = "-1";
                            all.name = "全部";
                            categories.add(0, all);
                        }

                        MakeupData data = new MakeupData();
                        data.categories = categories;
                        data.cards = cards;
                        return data;
                    }
                }
                ).subscribeOn(rx.schedulers.Schedulers.from(remoteService))
                .observeOn(mainScheduler.getScheduler())
                .subscribe(new LoggingSubscriber<MakeupData>() {
                    @Override
                    public void onNext(MakeupData makeupData) {
                        handleData(makeupData);
                    }

                    public void handleData(MakeupData data) {
                        // A result with neither list counts as a failure and is reported with a
                        // Throwable that has no message.
                        if (data == null || (data.cards == null && data.categories == null)) {
                            onError(new Throwable());
                        } else {
                            makeupData = data;
                            callback.onDataLoaded(data);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(error);
                        error.printStackTrace();
                    }
                })
        );
    }

    public IdNamePair getCategory(int position) {
        // Returns null before the first good load, when categories are missing, or when position
        // is at or past the end; with [全部, A, B], position 2 gives B and 3 gives null. A negative
        // position is not checked and reaches List.get.
        if (makeupData == null || makeupData.categories == null || makeupData.categories.isEmpty()) {
            return null;
        }
        if (makeupData.categories.size() <= position) {
            return null;
        }
        return makeupData.categories.get(position);
    }

    static class MakeupData {
        List<IdNamePair> categories;
        List<MakeupCard> cards;
    }
}
