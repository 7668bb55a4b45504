/*
 * Wraps the skincare detail call for one keyword as a BaseRequest. The service is passed to the
 * constructor, and the keyword is set afterwards through setKeyword.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class KeywordSearchRequest extends BaseRequest {
    private SkincareService source;
    private String keyword;

    @Inject
    public KeywordSearchRequest(SkincareService source,
                         com.netease.meixue.data.executor.TaskExecutor taskExecutor,
                         com.netease.meixue.data.executor.SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.source = source;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public rx.Observable createObservable() {
        // Passes the keyword held at call time. If setKeyword never ran, this is null.
        return source.getSkincareDetail(keyword);
    }
}
