/*
 * Payment data source that wraps three API calls in RxJava observables: order price lookup, pay
 * status query and prepay. Each one passes the response through BaseRemote's one-argument
 * checkResult and then emits the unwrapped result without conversion.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;
import com.netease.meixue.data.remote.BaseRemote;

import rx.functions.Func1;
import rx.Observable;

import javax.inject.Inject;

public class TradeRepository extends BaseRemote implements PayService {

    /**
     * Public and set only by the constructor; the factory supplies it from the injected provider.
     */
    public MeixueApi api;

    @Inject
    public TradeRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public Observable<QueryTradeOrderReturn> queryTradeOrder(String channelOrder) {
        // The channel order goes to the trade price endpoint, and the result model is emitted as
        // is.
        return api.queryTradePrice(channelOrder).map(new Func1<ResultEntity<QueryTradeOrderReturn>, QueryTradeOrderReturn>() {
            @Override
            public QueryTradeOrderReturn call(ResultEntity<QueryTradeOrderReturn> entity) {
                checkResult(entity);
                return entity.result;
            }
        });
    }

    @Override
    public Observable<QueryPayStatus> queryPayStatus(String tradeNo) {
        return api.queryPayStatus(tradeNo).map(new Func1<ResultEntity<QueryPayStatus>, QueryPayStatus>() {
            @Override
            public QueryPayStatus call(ResultEntity<QueryPayStatus> payReturnResultEntity) {
                checkResult(payReturnResultEntity);
                return payReturnResultEntity.result;
            }
        });
    }

    @Override
    public Observable<PrePayReturn> prePay(String channelTradeNo, int payType) {
        // channelTradeNo and payType are passed through unchanged, and the prepay data is emitted
        // exactly as the API returns it.
        return api.prepay(channelTradeNo, payType)
                .map(new Func1<ResultEntity<PrePayReturn>, PrePayReturn>() {
                    @Override
                    public PrePayReturn call(ResultEntity<PrePayReturn> order) {
                        checkResult(order);
                        return order.result;
                    }
                });
    }
}
