/*
 * Requests one page of the tag list from TagService, using the page stored by setPage.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class PageRequest extends BaseRequest {

    private int page;
    /**
     * No setter changes pageSize, so every request asks for 20 items. page starts at 0 until
     * setPage is called.
     */
    private int pageSize = 20;

    private TagService service;

    @Inject
    public PageRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider);
        this.service = service;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Observable createObservable() {
        return service.getTagList(page, pageSize);
    }
}
