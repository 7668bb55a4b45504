/*
 * Requests vote update info from the goods repository, which arrives by field injection. An
 * instance built without its members injector holds a null repository and throws on
 * createObservable.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class GoodsCountUseCase extends BaseRequest {
    @Inject
    GoodsRepositoryImpl goodsRepository;

    @Inject
    public GoodsCountUseCase(TaskExecutor threadExecutor,
                             SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        return goodsRepository.getVoteUpdateInfo();
    }
}
