/*
 * QQ authorization data in snake-case public fields: open id, tokens, cost timings, expiry, pf
 * values and a ret code.
 */
package com.netease.meixue.domain.model;

public class QQAuthData {

    public String openid;
    public String msg;
    public String pay_token;
    public long login_cost;
    public String access_token;
    public long authority_cost;
    public long expires_in;
    public long query_authority_cost;
    public String pf;
    public String pfkey;
    public int ret;
}
