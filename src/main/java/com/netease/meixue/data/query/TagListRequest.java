/*
 * Fetches recommended tag containers from TagService for a list of tag names and a page number.
 * The TagService is injected into a field after construction. createObservable therefore needs
 * TagListRequestMembersInjector to have run first.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class TagListRequest extends BaseRequest {

    @Inject
    TagService service;
    /**
     * tags is stored by reference and not copied. page defaults to 0.
     */
    private List<String> tags;
    private int page;

    @Inject
    public TagListRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Observable createObservable() {
        return service.getRecommendTagContainer(tags, page);
    }
}
