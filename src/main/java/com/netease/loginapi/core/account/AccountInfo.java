/*
 * Holds account details, with most fields tagged with JsonKey names, and derives flags and a
 * parsed abnormal-login code and message from the raw values. getAbnormalFlag and getAbnormalMsg
 * both split the loginException string on "#". toString prints every value, raw and derived, one
 * per line.
 */
package com.netease.loginapi.core.account;

import android.text.TextUtils;

import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.util.ValueUtil;

/**
 * 账号信息
 */
public class AccountInfo {
    /**
     * product and token carry no JsonKey tag, unlike the fields below.
     */
    private String product;
    private String token;


    @JsonKey(value = "ydAccount")
    private String ydAccount;

    @JsonKey(value = "ssn")
    private String ssn;
    @JsonKey(value = "flag_secuEmail")
    private int flagSecuEmail;
    @JsonKey(value = "flag_pass")
    private int flagPass;

    /**
     * 密码是否泄露, 1-已泄露
     */
    @JsonKey(value = "isleak")
    private int leaked;
    /**
     * 由message+“#”+异常登录码组成
     */
    @JsonKey(value = "loginException")
    private String loginException;

    /**
     * 验证时间
     */
    @JsonKey(value = "verify_time")
    private long verifyTime;

    public String getYdAccount() {
        return ydAccount;
    }

    /**
     * Writes one "key:value" line; StringBuilder turns a null value into the text "null".
     */
    void appendField(StringBuilder sb, String key, Object value) {
        sb.append(key).append(":").append(value).append("\n");
    }

    public String getSsn() {
        return ssn;
    }

    public int getFlagSecuEmail() {
        return flagSecuEmail;
    }

    public boolean isFlagPass() {
        // True only when the raw flag is exactly 1; 0, 2 or any other value gives false.
        return flagPass == 1;
    }

    public boolean isLeaked() {
        return leaked == 1;
    }


    /**
     * 获取异常描述码
     */
    public int getAbnormalFlag() {
        // Example: "locked#3" splits into two parts and yields 3. "a#b#c", a string without "#",
        // null or empty all yield -1.
        if (!TextUtils.isEmpty(loginException)) {
            String[] split = loginException.split("#");
            if (split.length == 2) {
                return ValueUtil.parseIntOrDefault(split[1], -1);
            }
        }
        return -1;
    }

    public String getAbnormalMsg() {
        if (!TextUtils.isEmpty(loginException)) {
            String[] split = loginException.split("#");
            // "locked#3" gives "locked". With any other part count, e.g. "abc" or "a#b#c", the
            // whole string is returned, and null or empty gives null. String.split drops trailing
            // empty parts, so "msg#" also comes back whole.
            if (split.length == 2) {
                return split[0];
            }
            return loginException;

        }
        return null;
    }

    public String getLoginException() {
        return loginException;
    }

    public String getToken() {
        return token;
    }


    public boolean matchesAccount() {
        // Requires both ydAccount and ssn to pass ValueUtil.allNotEmpty.
        return ValueUtil.allNotEmpty(ydAccount, ssn);
    }

    public String getProduct() {
        return product;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        appendField(sb, "product", getProduct());
        appendField(sb, "token", getToken());
        appendField(sb, "ydAccount", getYdAccount());
        appendField(sb, "ssn", getSsn());
        appendField(sb, "flag_secuEmail", getFlagSecuEmail());
        appendField(sb, "flag_pass", isFlagPass());
        appendField(sb, "isLeaked", isLeaked());
        appendField(sb, "loginException", getLoginException());
        appendField(sb, "abnormal flag", getAbnormalFlag());
        appendField(sb, "abnormal msg", getAbnormalMsg());
        appendField(sb, "vertifyTime", getVerifyTime());
        return sb.toString();
    }
}
