/*
 * Payment request passed from a web page: a method string and the order ids it covers. The nested
 * PayResult reports the outcome back with a code and a message.
 */
package com.netease.meixue.data.model.web;

import java.util.List;

public class H5PayInfo {

    public static final String PAY_METHOD_ALIPYA = "alipay";

    public static final String PAY_MATHOD_WECHAT = "wechat";

    public String method;

    public List<String> orderIds;

    /**
     * Returns orderIds as an array, not as the List the request uses.
     */
    public static class PayResult {

        public String method;

        public String[] orderIds;

        public String message;

        public int code;
    }
}
