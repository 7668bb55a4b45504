/*
 * Requests vote info for the current vote item through the field-injected goods repository, using
 * the data and status fields inherited from CachedRequest.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.data.repository.GoodsRepositoryImpl;
import com.netease.meixue.data.rx.CachedRequest;

import rx.Observable;

import javax.inject.Inject;

public class VoteItemUseCase extends CachedRequest<VoteInfo.VoteItem> {
    @Inject
    GoodsRepositoryImpl goodsRepository;

    @Inject
    public VoteItemUseCase(TaskExecutor threadExecutor,
                           SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        // With no item set, the id argument is null; with an item whose id is 42, it is "42".
        // status is passed as it stands.
        return goodsRepository.getVoteInfo(data == null ? null : String.valueOf(data.id), status);
    }
}
