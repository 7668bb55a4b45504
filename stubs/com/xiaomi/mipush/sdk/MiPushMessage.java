/*
 * Stand-in for the Xiaomi MiPush client SDK (not served by any registry): a plain local
 * replacement. Registration, alias, account and topic state are kept in SharedPreferences on
 * this device, and each command reports its result to the app's PushMessageReceiver by a
 * broadcast, as the push service would. No message arrives from any server.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private String messageId;
    private String content;
    private String title;
    private String description;
    private int notifyId;
    private HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
