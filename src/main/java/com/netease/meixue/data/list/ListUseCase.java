/*
 * Uploads a list of entries through UploadEntryService, passing along the same executor the
 * request runs on, and empties that list when unsubscribed.
 */
package com.netease.meixue.data.list;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class ListUseCase<T> extends BaseRequest {

    /**
     * Kept here as well as passed to super, because createObservable() hands the executor on to the repository.
     */
    private TaskExecutor threadExecutor;
    private final UploadEntryService listRepository;
    /**
     * Holds the caller's own list reference, so changes made by either side show up in the next
     * createObservable call and in getItems.
     */
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    @Inject
    public ListUseCase(List<T> items, UploadEntryService listRepository, TaskExecutor threadExecutor
            , SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.items = items;
        this.listRepository = listRepository;
        this.threadExecutor = threadExecutor;
    }


    @Override
    public Observable createObservable() {
        return listRepository.uploadEntries(items, threadExecutor);
    }

    @Override
    public void unsubscribe() {
        // Clearing before super.unsubscribe empties the shared list, and a null list is skipped.
        // After this, createObservable would upload no items.
        if (items != null ) items.clear();
        super.unsubscribe();
    }


}
