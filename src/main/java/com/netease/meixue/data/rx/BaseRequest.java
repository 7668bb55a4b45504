/*
 * Base for RxJava requests. Subclasses build the Observable; subscribe runs its subscription on
 * the task executor, delivers events on the provider's scheduler, and remembers the subscription
 * so that unsubscribe can cancel it.
 */
package com.netease.meixue.data.rx;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class BaseRequest<T> {

    /**
     * Starts as an empty subscription, so unsubscribe called before subscribe needs no null check.
     */
    private Subscription subscription = Subscriptions.empty();
    private final TaskExecutor executor;
    private final SchedulerProvider schedulerProvider;

    public BaseRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        this.executor = executor;
        this.schedulerProvider = schedulerProvider;
    }

    public abstract Observable<T> createObservable();

    public Subscription subscribe(Subscriber subscriber) {
        // createObservable runs afresh on every call, and only the latest subscription is kept, so
        // unsubscribe no longer reaches an earlier one.
        subscription = createObservable()
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerProvider.getScheduler())
                .subscribe(subscriber);
        return subscription;
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
