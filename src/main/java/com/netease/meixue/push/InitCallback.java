/*
 * Callback that PushRouter.init calls once activity tracking is registered.
 */
package com.netease.meixue.push;

public interface InitCallback {
    void onInitialized();
}
