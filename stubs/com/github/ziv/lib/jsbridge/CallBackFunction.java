/*
 * Stand-in for the jsbridge library (com.github.ziv.lib.jsbridge, not served by any registry):
 * the answer to one bridge call, in either direction.
 */
package com.github.ziv.lib.jsbridge;

public interface CallBackFunction {

    void onCallBack(Object data);
}
