/*
 * Collects a login response: an int code, a message, and the user and account objects.
 */
package com.netease.meixue.data.model;

public class LoginResult {
    public int code;
    public String message;
    public User user;
    public Account account;
}
