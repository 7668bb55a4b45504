/*
 * Requests topics from the goods repository with no parameters. The repository is field-injected,
 * so only instances passed through the members injector can run createObservable.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class GoodsListUseCase extends BaseRequest {
    @Inject
    GoodsRepositoryImpl goodsRepository;

    @Inject
    public GoodsListUseCase(TaskExecutor threadExecutor,
                            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        return goodsRepository.getTopics();
    }
}
