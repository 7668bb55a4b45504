/*
 * Abstract listener notified when an operation starts, fails or succeeds.
 */
package com.netease.bugease.callback;

public abstract class ResultCallback<T> {
    public abstract void onStart();
    public abstract void onError(T errorMsg);
    public abstract void onSuccess(T response);
}
