/*
 * Holds per-account counters, an enabled flag and the account type, plus a helper that shortens a
 * value. The domains list feeds truncateName, which leaves values for accounts on those domains at
 * full length.
 */
package com.netease.loginapi.core.account;

import android.text.TextUtils;

import com.netease.loginapi.util.ValueUtil;

/**
 * 账号名称
 */
public class AccountName {
    public static final String[] domains = new String[]{"126.com", "188.com", "vip.163.com"};

    public static enum AccountType {
        UNKNOWN(0),//类型未知
        EMAIL(1),//邮箱
        MOBILE(2);//手机

        public final int code;

        AccountType(int code) {
            this.code = code;
        }
    }

    public int failCount;
    public int loginCount;
    public boolean enabled = true;
    public AccountType accountType = AccountType.EMAIL;


    /**
     * 对长于16位的用户名进行截取
     */
    public static String truncateName(final String account, final String value) {
        String name = account;
        String ename = null;
        if (!TextUtils.isEmpty(name)) {
            int at = name.lastIndexOf("@");
            if (at != -1) {
                ename = name.substring(at + 1, name.length());
            }
        }

        if (!TextUtils.isEmpty(value) && value.length() > 16
                && !ValueUtil.containsObject(ename, AccountName.domains)) {
            return value.substring(0, 16);
        }
        return value;
    }


}
