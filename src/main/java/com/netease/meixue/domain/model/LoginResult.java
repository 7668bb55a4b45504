package com.netease.meixue.domain.model;

/**
 * The session account together with the logged-in user.
 */
public class LoginResult {
    public Account account;
    public User user;
}
