/*
 * Serialises a list of tag names to JSON with Gson and sends it, with a limit, to
 * PayService.prePay. The use case owns the list: setTagNames copies names into it rather than
 * keeping the caller's array.
 */
package com.netease.meixue.data.g.tag;

import com.google.gson.Gson;
import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TagListUseCase extends BaseRequest {
    private PayService repository;

    private List<String> tagNames = new ArrayList<>();
    private int limit;


    @Inject
    public TagListUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread,
                          PayService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setTagNames(String[] tagNames) {
        // Clearing first makes each call a full replacement. A null array leaves the list empty,
        // which serialises as [].
        this.tagNames.clear();
        if (tagNames != null) {
            Collections.addAll(this.tagNames, tagNames);
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        // For names {"a","b"} this yields the string ["a","b"].
        String names = new Gson().toJson(tagNames);
        return repository.prePay(names, limit);
    }
}
