package com.netease.meixue.event.account;

/**
 * Posted after the user logged out.
 */
public class LogoutEvent extends AccountEvent {
}
