/*
 * CollectResult subtype for a load outcome whose constructor only hands the success flag and
 * message to CollectResult.
 */
package com.netease.meixue.collection;

public class CollectLoadResult extends CollectResult {
    public CollectLoadResult(boolean success, String msg) {
        super(success, msg);
    }
}
