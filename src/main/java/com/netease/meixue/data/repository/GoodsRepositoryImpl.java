/*
 * Wraps the MeixueApi calls for flash sales, recommended topics, paged goods products, voting and
 * reminders. Every method returns the API Observable mapped through an anonymous Func1 that calls
 * BaseRemote.checkResult and then emits entity.result unchanged, so no model conversion happens
 * here. The class keeps only the injected API reference, so its methods share no other state and
 * need no particular call order.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GoodsRepositoryImpl extends BaseRemote {

    private MeixueApi repository;

    @Inject
    public GoodsRepositoryImpl(MeixueApi repository) {
        this.repository = repository;
    }

    /**
     * Emits the flash-sale payload exactly as the API returns it, once checkResult has been called
     * with false.
     */
    public rx.Observable<GoodsFlashSale> getFlashSale() {
        return repository.getFlashSale().map(
                new rx.functions.Func1<
                    ResultEntity<GoodsFlashSale>,
                    GoodsFlashSale>() {
                    @Override
                    public GoodsFlashSale call(ResultEntity<GoodsFlashSale> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    /**
     * The topic list comes from the recommended-topics endpoint, and the list object is passed
     * through with no filtering or copying.
     */
    public rx.Observable<List<GoodsTopic>> getTopics() {
        return repository.getRecoTopics().map(
                new rx.functions.Func1<
                    ResultEntity<List<GoodsTopic>>,
                    List<GoodsTopic>>() {
                    @Override
                    public List<GoodsTopic> call(
                        ResultEntity<List<GoodsTopic>> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    /**
     * page and pageSize go straight to the API with no bounds check here; for example, page 2 with
     * pageSize 20 is sent as those two numbers and the server's Pagination is emitted as is.
     */
    public rx.Observable<Pagination<GoodsProduct>> getGoodsProducts(int page, int pageSize) {
        return repository.getBeautyGoodsMore(page, pageSize).map(
                new rx.functions.Func1<
                    ResultEntity<Pagination<GoodsProduct>>,
                    Pagination<GoodsProduct>>() {
                    @Override
                    public Pagination<GoodsProduct> call(
                            ResultEntity<Pagination<GoodsProduct>> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    /**
     * Both the topic id and the sku id are forwarded to the vote-list call, and the VoteInfo
     * payload is returned untouched.
     */
    public rx.Observable<VoteInfo> getVoteInfo(String topicId, int skuId) {
        return repository.getVoteList(topicId, skuId).map(
                new rx.functions.Func1<
                    ResultEntity<VoteInfo>,
                    VoteInfo>() {
                @Override
                public VoteInfo call(
                        ResultEntity<VoteInfo> entity) {
                    checkResult(entity, false);
                    return entity.result;
                }
            });
    }

    /**
     * Returns a raw Observable whose items are the String payload of the vote response, so callers
     * see the items as Object unless they cast them.
     */
    public rx.Observable getVoteResult(String topicId) {
        return repository.voteBeautyGoods(topicId).map(
                new rx.functions.Func1<
                        ResultEntity<String>,
                        String>() {
                    @Override
                    public String call(
                            ResultEntity<String> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                }
        );
    }

    /**
     * This is the only method here that calls the one-argument checkResult; every other method
     * passes false as a second argument, so any difference between the two overloads applies to
     * this call alone.
     */
    public rx.Observable<VoteUpdateInfo> getVoteUpdateInfo() {
        return repository.getVoteLastTime().map(
                new rx.functions.Func1<
                        ResultEntity<VoteUpdateInfo>,
                        VoteUpdateInfo>() {
                    @Override
                    public VoteUpdateInfo call(
                            ResultEntity<VoteUpdateInfo> entity) {
                        checkResult(entity);
                        return entity.result;
                    }
                }
        );
    }

    /**
     * Also returns a raw Observable; its single item is the String result of remindBeautyGoods for
     * the given id.
     */
    public rx.Observable getTextById(long id) {
        return repository.remindBeautyGoods(id).map(
                new rx.functions.Func1<
                        ResultEntity<String>,
                        String>() {
                    @Override
                    public String call(
                            ResultEntity<String> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                }
        );
    }
}
