/*
 * CollectResult subtype for a remove outcome, passing its success flag and message directly to
 * CollectResult.
 */
package com.netease.meixue.collection;

public class CollectRemoveResult extends CollectResult {
    public CollectRemoveResult(boolean success, String msg) {
        super(success, msg);
    }
}
