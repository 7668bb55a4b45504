/*
 * A request that forwards a type string and optional lower and upper Integer bounds to
 * NoteService.getRecommendNotes. All three values are stored together by setFilter.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class RangeFetch extends BaseRequest {

    private String keyword;
    /**
     * Boxed Integer rather than int, so an unset or null bound is passed to getRecommendNotes as
     * null instead of 0.
     */
    private Integer minValue;
    private Integer maxValue;
    private NoteService repository;

    @Inject
    public RangeFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    public void setFilter(String type, Integer minValue, Integer maxValue) {
        this.keyword = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getRecommendNotes(keyword,  minValue, maxValue);
    }
}
