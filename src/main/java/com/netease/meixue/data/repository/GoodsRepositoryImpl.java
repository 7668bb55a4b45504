package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.data.net.RemoteApi;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GoodsRepositoryImpl extends BaseRemote {

    private RemoteApi repository;

    @Inject
    public GoodsRepositoryImpl(RemoteApi repository) {
        this.repository = repository;
    }

    public h.d_2<GoodsFlashSale> getFlashSale() {
        return repository.getFlashSale().c(
                new h.c.e_2<
                    ResultEntity<GoodsFlashSale>,
                    GoodsFlashSale>() {
                    @Override
                    public GoodsFlashSale a(ResultEntity<GoodsFlashSale> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    public h.d_2<List<GoodsTopic>> getTopics() {
        return repository.getTopics().c(
                new h.c.e_2<
                    ResultEntity<List<GoodsTopic>>,
                    List<GoodsTopic>>() {
                    @Override
                    public List<GoodsTopic> a(
                        ResultEntity<List<GoodsTopic>> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    public h.d_2<Pagination<GoodsProduct>> getGoodsProducts(int page, int pageSize) {
        return repository.getGoodsProducts(page, pageSize).c(
                new h.c.e_2<
                    ResultEntity<Pagination<GoodsProduct>>,
                    Pagination<GoodsProduct>>() {
                    @Override
                    public Pagination<GoodsProduct> a(
                            ResultEntity<Pagination<GoodsProduct>> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                });
    }

    public h.d_2<VoteInfo> getVoteInfo(String topicId, int skuId) {
        return repository.getVoteInfo(topicId, skuId).c(
                new h.c.e_2<
                    ResultEntity<VoteInfo>,
                    VoteInfo>() {
                @Override
                public VoteInfo a(
                        ResultEntity<VoteInfo> entity) {
                    checkResult(entity, false);
                    return entity.result;
                }
            });
    }

    public h.d_2 getVoteResult(String topicId) {
        return repository.getVoteResult(topicId).c(
                new h.c.e_2<
                        ResultEntity<String>,
                        String>() {
                    @Override
                    public String a(
                            ResultEntity<String> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                }
        );
    }

    public h.d_2<VoteUpdateInfo> getVoteUpdateInfo() {
        return repository.getVoteUpdateInfo().c(
                new h.c.e_2<
                        ResultEntity<VoteUpdateInfo>,
                        VoteUpdateInfo>() {
                    @Override
                    public VoteUpdateInfo a(
                            ResultEntity<VoteUpdateInfo> entity) {
                        checkResult(entity);
                        return entity.result;
                    }
                }
        );
    }

    public h.d_2 getTextById(long id) {
        return repository.getTextById(id).c(
                new h.c.e_2<
                        ResultEntity<String>,
                        String>() {
                    @Override
                    public String a(
                            ResultEntity<String> entity) {
                        checkResult(entity, false);
                        return entity.result;
                    }
                }
        );
    }
}
