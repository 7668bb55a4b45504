/*
 * A generic request that uploads a list of items through ImageService.uploadImage, passing its own
 * TaskExecutor along. The list comes from the constructor or from setItems, and unsubscribing
 * empties it before delegating to the superclass.
 */
package com.netease.meixue.data.paging;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.List;

import javax.inject.Inject;

public class ListFetch<T> extends BaseRequest {

    private List<T> items;
    private final ImageService repository;
    /**
     * Kept alongside the copy handed to the superclass because createObservable passes it to
     * uploadImage.
     */
    private TaskExecutor threadExecutor;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Inject
    public ListFetch(List<T> items, ImageService service,
                     TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.items = items;
        this.repository = service;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public rx.Observable createObservable() {
        return repository.uploadImage(items, threadExecutor);
    }

    @Override
    public void unsubscribe() {
        if (items != null) {
            // Clears the same List object the caller supplied, because the reference is stored
            // rather than copied.
            items.clear();
        }
        super.unsubscribe();
    }
}
