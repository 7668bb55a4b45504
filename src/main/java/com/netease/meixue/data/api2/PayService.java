/*
 * Declares three Rx calls keyed by an order id String: a trade order query, a prePay call that
 * also takes an int buyer id, and a pay status query.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;

import rx.Observable;

public interface PayService {
    Observable<QueryTradeOrderReturn> queryTradeOrder(String orderId);

    Observable<PrePayReturn> prePay(String orderId, int buyerId);

    Observable<QueryPayStatus> queryPayStatus(String orderId);
}
