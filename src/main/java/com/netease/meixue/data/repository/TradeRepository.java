package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;
import com.netease.meixue.data.remote.BaseRemote;

import h.c.e_2;
import h.d_2;

import javax.inject.Inject;

/**
 * Payment queries. Each method runs the one-argument checkResult on the envelope and then returns
 * its result unchanged, with no mapping to a model.
 */
public class TradeRepository extends BaseRemote implements PayService {

    public MeixueApi api;

    @Inject
    public TradeRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public d_2<QueryTradeOrderReturn> queryTradeOrder(String channelOrder) {
        return api.queryTradePrice(channelOrder).c(new e_2<ResultEntity<QueryTradeOrderReturn>, QueryTradeOrderReturn>() {
            @Override
            public QueryTradeOrderReturn a(ResultEntity<QueryTradeOrderReturn> entity) {
                checkResult(entity);
                return entity.result;
            }
        });
    }

    @Override
    public d_2<QueryPayStatus> queryPayStatus(String tradeNo) {
        return api.queryPayStatus(tradeNo).c(new e_2<ResultEntity<QueryPayStatus>, QueryPayStatus>() {
            @Override
            public QueryPayStatus a(ResultEntity<QueryPayStatus> payReturnResultEntity) {
                checkResult(payReturnResultEntity);
                return payReturnResultEntity.result;
            }
        });
    }

    @Override
    public d_2<PrePayReturn> prePay(String channelTradeNo, int payType) {
        return api.prepay(channelTradeNo, payType)
                .c(new e_2<ResultEntity<PrePayReturn>, PrePayReturn>() {
                    @Override
                    public PrePayReturn a(ResultEntity<PrePayReturn> order) {
                        checkResult(order);
                        return order.result;
                    }
                });
    }
}
