/*
 * Requests goods products for a category and sort type from the field-injected repository. Both
 * values are set together by setParams before createObservable.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class GoodsFilterUseCase extends BaseRequest {
    @Inject
    GoodsRepositoryImpl goodsRepository;

    /**
     * Both default to 0 until setParams runs, and createObservable passes them on unchanged; for
     * example, setParams(3, 1) yields getGoodsProducts(3, 1).
     */
    private int category;
    private int sortType;

    @Inject
    public GoodsFilterUseCase(TaskExecutor threadExecutor,
                              SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        return goodsRepository.getGoodsProducts(category, sortType);
    }

    public void setParams(int category, int sortType) {
        this.category = category;
        this.sortType = sortType;
    }
}
