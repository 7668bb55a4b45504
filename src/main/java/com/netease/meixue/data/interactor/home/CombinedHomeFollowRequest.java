/*
 * Builds one Observable that pairs the home user resources for a category with the home follows
 * for a keyword, page and category, and merges each pair into a CombinedHomeFollow. Callers set
 * the query and the category first, because createObservable reads those fields when it builds
 * both calls.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.model.CombinedHomeFollow;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

public class CombinedHomeFollowRequest extends BaseRequest {

    private final HomeService repository;

    private String keyword;
    private long page;
    private String categoryId;

    public void setQuery(String keyword, long page) {
        this.keyword = keyword;
        this.page = page;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Inject
    public CombinedHomeFollowRequest(HomeService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {

        // Both Observables are obtained here on every createObservable, using the field values
        // current at that moment; a categoryId or keyword never set is passed as null.
        Observable<Pagination<UserResource>> call1 = repository.getHomeUserResources(categoryId);
        Observable<Pagination<HomeFollow>> call2 = repository.getHomeFollows(keyword, page, categoryId);

        // Combines both results into one CombinedHomeFollow
        return Observable.zip(call1, call2, new Func2<Pagination<UserResource>, Pagination<HomeFollow>, CombinedHomeFollow>() {
            @Override
            public CombinedHomeFollow call(Pagination<UserResource> userResources, Pagination<HomeFollow> homeFollows) {
                CombinedHomeFollow data = new CombinedHomeFollow();
                data.setHomeFollows(homeFollows);
                data.setUserResources(userResources);
                return data;
            }
        });
    }
}
