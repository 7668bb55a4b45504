/*
 * Stand-in for the jsbridge library (com.github.ziv.lib.jsbridge, not served by any registry):
 * a native handler that the page calls by name through BridgeWebView.
 */
package com.github.ziv.lib.jsbridge;

public interface BridgeHandler {

    /** data is the page's argument as sent (JSON text), or null. */
    void handler(Object data, CallBackFunction function);
}
