package com.netease.meixue.data.model;

/**
 * Alipay's outParams of a prepay answer: the signed order string handed to the Alipay SDK.
 */
public class AliPayParams {
    public String params;
}
