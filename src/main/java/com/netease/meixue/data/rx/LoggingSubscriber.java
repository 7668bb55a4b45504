/*
 * Subscriber that ignores values and completion and prints the stack trace of any non-null error.
 */
package com.netease.meixue.data.rx;

import rx.Subscriber;

public class LoggingSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
