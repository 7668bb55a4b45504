/*
 * Stand-in for the Xiaomi MiPush client SDK (not served by any registry): a plain local
 * replacement. Registration, alias, account and topic state are kept in SharedPreferences on
 * this device, and each command reports its result to the app's PushMessageReceiver by a
 * broadcast, as the push service would. No message arrives from any server.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
