/*
 * Contract for a request that exposes a key, can be subscribed to, and accepts a primary and a
 * secondary cache key.
 */
package com.netease.meixue.data.rx;

import rx.Subscriber;
import rx.Subscription;

public interface Request {
    String getKey();

    Subscription subscribe2(Subscriber subscriber);

    void setCacheKey(String primaryKey, String secondaryKey);
}
