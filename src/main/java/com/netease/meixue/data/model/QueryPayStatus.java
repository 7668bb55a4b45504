package com.netease.meixue.data.model;

/**
 * Payment status result; status is compared against the constants below, which run from 21 to 24.
 */
public class QueryPayStatus {

    public int status;

    // 未支付
    public static final int STATUS_NOT_PAID = 21;

    // 支付中
    public static final int STATUS_PAYING = 22;

    // 支付成功
    public static final int STATUS_PAID = 23;

    // 支付取消
    public static final int STATUS_CANCELED = 24;
}
