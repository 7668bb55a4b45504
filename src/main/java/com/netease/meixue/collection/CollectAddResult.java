/*
 * CollectResult subtype for an add outcome that passes its success flag and message straight to
 * the parent constructor.
 */
package com.netease.meixue.collection;

public class CollectAddResult extends CollectResult {
    public CollectAddResult(boolean success, String msg) {
        super(success, msg);
    }
}
