/*
 * Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): a plain stand-in
 * for a shopping service that cannot be reached from here. Initialisation reports a failure,
 * so the app opens shop links the ordinary way; a trade page never succeeds.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private final boolean needPush;
    private String clientType;

    public AlibcShowParams(OpenType openType, boolean needPush) {
        this.openType = openType;
        this.needPush = needPush;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientType() {
        return clientType;
    }

    public OpenType getOpenType() {
        return openType;
    }
}
