package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;

import h.d_2;

/**
 * All three calls are keyed by the same String orderId.
 */
public interface PayService {
    d_2<QueryTradeOrderReturn> queryTradeOrder(String orderId);

    /**
     * buyerId is an int, while orderId is a String.
     */
    d_2<PrePayReturn> prePay(String orderId, int buyerId);

    d_2<QueryPayStatus> queryPayStatus(String orderId);
}
