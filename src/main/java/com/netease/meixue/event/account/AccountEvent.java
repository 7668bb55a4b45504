package com.netease.meixue.event.account;

/**
 * Base of the account changes posted on the event bus (login, logout).
 */
public class AccountEvent {
}
