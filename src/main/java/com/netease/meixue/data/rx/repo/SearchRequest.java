/*
 * Stores search parameters set in a single call and passes them to RepoService.addResourceToRepo
 * when createObservable is called.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class SearchRequest extends BaseRequest {

    private String query;
    final RepoService api;
    private int page;

    private String region;
    private String tag;

    private String sort;

    @Inject
    public SearchRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    /**
     * Parameters arrive as query, page, sort, tag, region and are forwarded in that same order.
     * Until this runs, page stays 0 and the strings stay null.
     */
    public void setQuery(String query, int page, String sort, String tag, String region) {
        this.query = query;
        this.page = page;
        this.sort = sort;
        this.tag = tag;
        this.region = region;
    }

    @Override
    public rx.Observable createObservable() {
        return api.addResourceToRepo(query, page, sort, tag, region);
    }
}
