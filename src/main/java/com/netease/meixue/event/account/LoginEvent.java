package com.netease.meixue.event.account;

/**
 * Posted after a user logged in.
 */
public class LoginEvent extends AccountEvent {
}
