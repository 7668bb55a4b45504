/*
 * Fetches a page of product repos (Pagination<RepoSimple>) from ProductService. setParams stores
 * the query values, and createObservable passes them to getProductRepos behind a fixed
 * cache-control value.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CachedPageRequest extends BaseRequest<Pagination<RepoSimple>> {
    private String key;
    private String type;
    private String token;
    private int page;

    /**
     * Nothing in this class reassigns it, so getProductRepos always receives "no-cache" as its
     * first argument.
     */
    private String cacheControl = "no-cache";

    @Inject
    public CachedPageRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, ProductService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable<Pagination<RepoSimple>> createObservable() {
        return repository.getProductRepos(cacheControl, key, type, token, page);
    }

    /**
     * The values are read only when createObservable builds the call, so this must precede it;
     * without it key, type and token are null and page is 0.
     */
    public void setParams(String key, String type, String token, int page) {
        this.key = key;
        this.type = type;
        this.token = token;
        this.page = page;
    }

    private ProductService repository;
}
