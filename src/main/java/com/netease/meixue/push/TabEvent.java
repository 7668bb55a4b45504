/*
 * Carries the message-centre tab number that PushNotifier parses from a push's tab value.
 */
package com.netease.meixue.push;

public class TabEvent {

    public int tab;
}
