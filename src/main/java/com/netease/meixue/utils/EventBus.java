package com.netease.meixue.utils;

import rx.Observable;

/**
 * The app's event bus type. {@link RxBus} is its implementation: getDefault() and getInstance() are
 * the app-wide bus (the one injected as RxBus), newInstance() and create() a private bus.
 */
public abstract class EventBus {

    public static EventBus getDefault() {
        return RxBus.getInstance();
    }

    public static EventBus getInstance() {
        return RxBus.getInstance();
    }

    public static EventBus newInstance() {
        return RxBus.newInstance();
    }

    public static EventBus create() {
        return RxBus.newInstance();
    }

    public abstract void post(Object o);

    public abstract <T> Observable<T> toObservable(Class<T> tClass);
}
