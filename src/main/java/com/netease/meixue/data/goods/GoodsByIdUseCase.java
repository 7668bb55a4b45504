/*
 * Fetches text for one goods id through the field-injected goods repository. setGoodsId must come
 * before createObservable, and the repository field stays null unless the members injector has
 * run.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class GoodsByIdUseCase extends BaseRequest {
    @Inject
    GoodsRepositoryImpl goodsRepository;
    /**
     * Defaults to 0 until setGoodsId is called; createObservable() reads whatever value is current each time.
     */
    private long goodsId;

    @Inject
    public GoodsByIdUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        // A later setGoodsId changes the next request, not one already built: setGoodsId(7)
        // followed by createObservable() asks for 7.
        return goodsRepository.getTextById(goodsId);
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }
}
