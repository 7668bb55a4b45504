/*
 * Pairs the Account, with its token, and the User returned by a login.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Account;

public class LoginResult {
    public Account account;
    public User user;
}
