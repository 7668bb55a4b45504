/*
 * Auth response fields whose snake_case names are kept as written, so mapping by name needs these
 * exact keys. The cost and expiry fields are longs.
 */
package com.netease.meixue.data.model;

public class QQAuthData {

    public String pfkey;

    public String pf;

    public long query_authority_cost;

    public long authority_cost;

    public long expires_in;

    public long login_cost;

    public String access_token;

    public int ret;

    public String pay_token;

    public String msg;

    public String openid;
}
