/*
 * Plain holder for a received push: three strings, the PushMessage payload, a timestamp and an int
 * type.
 */
package com.netease.meixue.model.push;

public class PushReceive {
    public String domain;
    public String msgId;
    public String user;

    public PushMessage message;

    public long timestamp;
    public int type;
}
