/*
 * Wraps the skincare resource lookup for one keyword as a BaseRequest. The service arrives by
 * field injection after construction, and the keyword arrives through setKeyword.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class KeywordRequest extends BaseRequest {
    @Inject
    SkincareService source;
    private String keyword;

    @Inject
    public KeywordRequest(com.netease.meixue.data.executor.TaskExecutor taskExecutor,
                          com.netease.meixue.data.executor.SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public rx.Observable createObservable() {
        // Reads keyword at call time. If setKeyword never ran, null is passed.
        return source.getSkincareResource(keyword);
    }
}
