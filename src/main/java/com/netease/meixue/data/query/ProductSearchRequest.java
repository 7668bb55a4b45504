/*
 * Searches through TagService.getTagDetail by keyword, category, brand and sort, with paging.
 * setParams fills every field except brand, which setBrand sets on its own. createObservable
 * forwards all of them in the service's argument order.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class ProductSearchRequest extends BaseRequest {

    private TagService service;
    public String category;
    public String brand;
    public String keyword;

    public String sort;
    /**
     * page and pageSize are boxed Integers. They stay null until setParams supplies values, and
     * are passed as null before that.
     */
    public Integer page;
    public Integer pageSize;

    /**
     * The TagService comes first in this constructor, unlike the other requests here. The factory
     * supplies arguments in this order.
     */
    @Inject
    public ProductSearchRequest(TagService tagService, TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.service = tagService;
    }

    public void setParams(String keyword, String category, Integer page, Integer pageSize, String sort) {
        this.keyword = keyword;
        this.category = category;
        this.page = page;
        this.pageSize = pageSize;
        this.sort = sort;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public Observable createObservable() {
        return service.getTagDetail(keyword, category, brand, sort, page, pageSize);
    }

}
