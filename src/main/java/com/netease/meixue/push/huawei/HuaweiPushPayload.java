/*
 * Holds the one field read from each entry of a Huawei click payload.
 */
package com.netease.meixue.push.huawei;

public class HuaweiPushPayload {
    public String body = "";
}
