/*
 * Outcome of one payment attempt; resultCode stays -3 unless a channel assigns another code.
 */
package com.netease.meixue.payment;

public class PayResult {

    public int payType;
    public int resultCode = -3;
    public String logTag;

    public String resultData;
    public String statusTag;

    public PayResult(int payType) {
        this.payType = payType;
    }
}
