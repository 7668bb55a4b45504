/*
 * Turns a list of names into a JSON array with Gson and passes that string to
 * PayService.queryTradeOrder. setNames copies the given array into the use case's own list, so
 * later changes to the array do not affect the request.
 */
package com.netease.meixue.data.g.tag;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TagNamesUseCase extends BaseRequest {
    private PayService repository;

    private List<String> names = new ArrayList<>();

    @Inject
    public TagNamesUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread,
                              PayService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setNames(String[] names) {
        // Replaces any earlier names. A null array leaves the list empty, which is sent as [].
        this.names.clear();
        if (names != null) {
            Collections.addAll(this.names, names);
        }
    }

    @Override
    public Observable createObservable() {
        // A default GsonBuilder gives the same output as new Gson(). For example, names {"x"}
        // becomes ["x"].
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String params = gson.toJson(names);
        return repository.queryTradeOrder(params);
    }
}
