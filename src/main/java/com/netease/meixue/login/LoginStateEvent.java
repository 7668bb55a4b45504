/*
 * Bus message carrying whether the user is logged in; both login gates read loggedIn.
 */
package com.netease.meixue.login;

public class LoginStateEvent {

    public boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
