/*
 * Sends click requests one at a time for each key. The first summary for a key is sent at once,
 * and later ones for the same key wait in a list until the current request finishes.
 * SummaryCallback reports the outcome to the listener and then calls processNext, which sends the
 * next queued summary or removes the key when none are left. A failure that is not an ApiException
 * with code 408 flips the summary's positive flag back before the listener sees it.
 */
package com.netease.meixue.presenter.action;

import com.google.common.collect.Maps;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseClickPresenter<T extends BaseClickSummary> {

    private ClickListener listener;

    /**
     * For each key, the first element of the list is the request in flight and the rest wait their
     * turn. A key is present exactly while a request for it is outstanding.
     */
    private Map<String, List<T>> pending = Maps.newHashMap();

    public BaseClickPresenter() {
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener<T extends BaseClickSummary> {

        void onSuccess(T summary);

        void onFailure(T summary, boolean isTimeout, String errorMsg);
    }

    public void start() {
    }

    public void stop() {
    }

    protected void enqueue(T clickSummary) {
        String key = clickSummary.getKey();
        if (pending.containsKey(key)) {
            pending.get(key).add(clickSummary);
        } else {
            List<T> list = new ArrayList<>();
            list.add(clickSummary);
            pending.put(key, list);
            send(clickSummary);
        }
    }

    protected abstract void send(T clickSummary);

    public void clear() {
        pending.clear();
    }

    protected void processNext(String key) {
        if (pending.isEmpty() || !pending.containsKey(key)) return;
        List<T> list = pending.get(key);
        // A list of size 1 holds only the finished request, so the key is removed. A list of size
        // 3 drops its first element and sends the new first element, leaving 2.
        if (list != null && list.size() > 1) {
            sendNext(list);
        } else {
            pending.remove(key);
        }
    }

    private void sendNext(List<T> list) {
        list.remove(0);
        if (list != null && list.size() > 0) {
            T summary = list.get(0);
            if (summary != null) {
                send(summary);
            }
        }
    }

    class SummaryCallback extends LoggingSubscriber<Object> {
        protected T summary;

        SummaryCallback(T summary) {
            this.summary = summary;
        }

        @Override
        public void onNext(Object o) {
            // The listener is used without a null check, so setListener has to be called before
            // any request completes.
            listener.onSuccess(summary);
            processNext(summary.getKey());
        }

        @Override
        public void onError(Throwable e) {
            boolean isTimeout = false;
            // A 408 keeps the optimistic state, since the request may still have taken effect. Any
            // other error undoes it.
            if (e instanceof ApiException && ((ApiException) e).code == 408) {
                // timeout
                isTimeout = true;
            }
            if (!isTimeout) {
                // rollback state
                summary.setPositive(!summary.isPositive());
            }
            listener.onFailure(summary, isTimeout, e.getMessage());
            processNext(summary.getKey());
        }
    }
}
