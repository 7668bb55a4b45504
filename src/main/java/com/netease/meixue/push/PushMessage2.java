package com.netease.meixue.push;

/**
 * A push that asks the open app to switch to a message tab; type is the tab index.
 */
public class PushMessage2 {
    public int type;
}
