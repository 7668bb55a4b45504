/*
 * Extracts login results from the reply message. validate parses the message as a query string and
 * takes its result value. It decrypts that value with the stored key and parses the decrypted text
 * as a second query string. Both token and username must come out non-empty, or code 1007 is
 * thrown.
 */
package com.netease.loginapi.model.bean;

import android.text.TextUtils;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.TokenResult;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.ValueUtil;

import java.util.Map;

/**
 * 登录成功后返回结果
 */
public class LoginResponse extends TokenResult {
    @JsonKey("token")
    private String token;
    @JsonKey("username")
    private String username;
    @JsonKey("ssn")
    private String ssn;


    @Override
    public void validate() throws ApiException {
        String msg = getMessage();
        Map<String, String> param = ValueUtil.parseQueryString(msg);
        if (param != null) {
            String enc = param.get("result");
            // A missing or empty result value skips this block and reaches the final throw.
            if (!TextUtils.isEmpty(enc)) {
                String decrypt = CryptoUtil.decrypt(enc, LoginStore.getKey());
                param = ValueUtil.parseQueryString(decrypt);
                if (param == null) {
                    throw ApiException.ioError(1007, "解析登录返回数据失败");
                }
                token = param.get("token");
                // Both ssn and username are filled from the username entry; no separate ssn entry
                // is read.
                ssn = param.get("username");
                username = ssn;
                if (ValueUtil.allNotEmpty(token, username)) {
                    return;
                }
            }
        }
        // Reached when the outer message did not parse, held no result, or decrypted to an empty
        // token or username.
        throw ApiException.ioError(1007, "解析登录返回数据失败");
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getSsn() {
        return ssn;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
