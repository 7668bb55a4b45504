/*
 * Pages through followed tags using one PageParam owned by the instance. setPageLimit writes the
 * last id and limit into it, and createObservable reads both back when it builds the
 * getFollowedTags request.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PageParamUseCase extends BaseRequest {

    private UserService repository;
    private PageParam pageParam;

    public void setPageLimit(String lastId, long limit) {
        pageParam.setLastId(lastId);
        pageParam.setLimit(limit);
    }

    @Inject
    public PageParamUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
        // Created here so that setPageLimit always has an object to write into; repeated
        // setPageLimit calls overwrite the same object.
        this.pageParam = new PageParam();
    }

    @Override
    public Observable createObservable() {
        return repository.getFollowedTags(pageParam.getLastId(), pageParam.getLimit());
    }
}
