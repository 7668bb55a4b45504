/*
 * Request that routes ApiException errors through a list of interceptors before its subscriber
 * sees them. subscribe wraps the caller's subscriber in an InterceptorSubscriber, which passes
 * values and completion straight through. On an ApiException it starts an InterceptorChain at
 * position 0 and forwards the error only when the chain reports it as not consumed. Any other
 * error goes straight to the subscriber.
 */
package com.netease.meixue.data.rx;

import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public abstract class InterceptingRequest extends BaseRequest {

    private List<Interceptor> interceptors;

    public InterceptingRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        interceptors = new ArrayList<>();
    }

    @Override
    public Subscription subscribe(Subscriber subscriber) {
        return super.subscribe(new InterceptorSubscriber(subscriber));
    }

    public void addInterceptor(Interceptor interceptor) {
        // Duplicates, judged by equals, are skipped, so each interceptor is stored at most once
        // and in insertion order.
        if (interceptors != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public void clearInterceptors() {
        if (interceptors != null && !interceptors.isEmpty()) {
            interceptors.clear();
        }
    }

    private class InterceptorChain implements Interceptor.Chain {

        private int position;
        private ApiException request;

        InterceptorChain(int position, ApiException request) {
            this.position = position;
            this.request = request;
        }

        @Override
        public ApiException getRequest() {
            return request;
        }

        /**
         * Example: with interceptors [a, b], proceed at position 0 builds the chain for position 1
         * and returns the result of a.intercept on that chain. At a position past the end, or with
         * an empty list, it returns false, which onError treats as not consumed.
         */
        boolean proceed(ApiException request) {
            if (interceptors == null || interceptors.isEmpty() || position >= interceptors.size()) {
                return false;
            }
            // The next chain carries the same exception, which the interceptor can read through
            // getRequest.
            Interceptor.Chain next = new InterceptorChain(position + 1, request);
            Interceptor interceptor = interceptors.get(position);
            return interceptor.intercept(next);
        }
    }

    private class InterceptorSubscriber extends Subscriber {
        private Subscriber delegate;

        InterceptorSubscriber(Subscriber delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onCompleted() {
            // With a null delegate, events are simply dropped.
            if (delegate != null) {
                delegate.onCompleted();
            }
        }

        @Override
        public void onNext(Object o) {
            if (delegate != null) {
                delegate.onNext(o);
            }
        }

        @Override
        public void onError(Throwable e) {
            // ApiExceptions go through the interceptors first; only unconsumed ones reach the delegate
            if (e instanceof ApiException) {
                boolean consumed = new InterceptorChain(0, (ApiException) e).proceed((ApiException) e);
                if (!consumed) {
                    if (delegate != null) {
                        delegate.onError(e);
                    }
                }
            } else {
                if (delegate != null) {
                    delegate.onError(e);
                }
            }
        }
    }

}
