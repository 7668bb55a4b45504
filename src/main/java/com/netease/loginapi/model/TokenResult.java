/*
 * Text-response result holding the token line, plus the inherited code and message.
 */
package com.netease.loginapi.model;

public class TokenResult extends BaseResult {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
