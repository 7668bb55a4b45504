/*
 * Passes a query string with an offset and a limit to RepoService.getRepoRecommend when
 * createObservable is called.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class QueryPageRequest extends BaseRequest {
    private RepoService api;
    private String query;
    /**
     * Boxed Integers, so offset and limit can be null; they are null until setQuery runs and reach
     * getRepoRecommend as they are.
     */
    private Integer offset;
    private Integer limit;

    @Inject
    public QueryPageRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    public void setQuery(String query, Integer offset, Integer limit) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public rx.Observable createObservable() {
        return api.getRepoRecommend(query, offset, limit);
    }
}
