/*
 * Fetches tag content from TagService by keyword, page, offset and limit, and emits TagContent.
 * The fluent setters fill the fields. addOffset advances the offset, so one instance can move
 * forward between calls to createObservable.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TagContentRequest extends BaseRequest {
    /**
     * These fields are package-private and are read by createObservable at call time. page and
     * limit default to 0 and keyword to null.
     */
    final TagService service;
    String keyword;
    int page;
    int limit;
    int offset = 0;

    @Inject
    public TagContentRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider);
        this.service = service;
    }

    @Override
    public Observable<TagContent> createObservable() {
        return service.getTagContent(keyword, page, offset, limit);
    }

    public TagContentRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TagContentRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public TagContentRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public TagContentRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Adds to the current offset instead of replacing it. Starting from 0, calling addOffset(20)
     * twice gives 40. The int sum wraps past Integer.MAX_VALUE.
     */
    public TagContentRequest addOffset(int offsetAddition) {
        this.offset += offsetAddition;
        return this;
    }
}
