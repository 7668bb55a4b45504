/*
 * Observer that ignores every event; errors are dropped too, leaving no trace.
 */
package com.netease.meixue.data.rx;

import rx.Observer;

public class EmptySubscriber<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
