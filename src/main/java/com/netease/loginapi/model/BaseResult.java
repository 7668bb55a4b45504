/*
 * Common base for parsed responses. The status code and message map to the "result" and "msg" JSON
 * keys, and subclasses may override validate to reject a response after its code is accepted.
 */
package com.netease.loginapi.model;

import android.text.TextUtils;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.http.request.NameValuePair;

import java.util.List;

/**
 * response实现基类
 */
public class BaseResult {

    /**
     * Parsers compare this value against the request's success codes before calling validate.
     */
    @JsonKey(value = "result")
    protected int code;

    @JsonKey(value = "msg")
    protected String message;
    /**
     * cookie info holder
     */
    private transient List<NameValuePair> cookies;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public void setCookies(List<NameValuePair> cookies) {
        this.cookies = cookies;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 可根据指定code进行错误验证
     */
    public void validate() throws ApiException {
    }

    public String getErrorMessage() {
        String errMsg = TextUtils.isEmpty(getMessage()) ? getMessage() : CryptoUtil.decrypt(getMessage(), LoginStore
                .getKey()
        );
        return errMsg;
    }
}
