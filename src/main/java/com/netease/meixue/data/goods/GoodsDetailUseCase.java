/*
 * Requests the flash sale data from the field-injected goods repository. No parameters are set on
 * it, and without its members injector the repository stays null and createObservable throws.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class GoodsDetailUseCase extends BaseRequest {
    @Inject
    GoodsRepositoryImpl goodsRepository;

    @Inject
    public GoodsDetailUseCase(TaskExecutor threadExecutor,
                              SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        return goodsRepository.getFlashSale();
    }
}
