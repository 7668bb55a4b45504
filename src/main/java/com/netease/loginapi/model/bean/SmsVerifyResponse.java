/*
 * Parses an SMS verification reply. For code 201, validate maps the error-message text from a
 * query string into AccountInfo and requires matchesAccount to pass. The result is then returned
 * by both fetch and getVerifyResult. Other codes leave it null.
 */
package com.netease.loginapi.model.bean;

import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.core.account.AccountInfo;
import com.netease.loginapi.model.Fetcher;
import com.netease.loginapi.model.PlainResult;
import com.netease.loginapi.util.Logger;
import com.netease.loginapi.util.ValueUtil;

public class SmsVerifyResponse extends PlainResult implements Fetcher {
    private transient AccountInfo verifyResult;

    @Override
    public void validate() {
        super.validate();
        if (getCode() != 201) {
            return;
        }
        final String vertifyResult = getErrorMessage();
        verifyResult = ValueUtil.parseQueryAs(vertifyResult, AccountInfo.class);
        if (verifyResult == null || !verifyResult.matchesAccount()) {
            // The bracketed flag is true when parsing returned null and false when the account did
            // not match.
            throw ApiException.ioError(1023, "Parse Code Vertify Result Fail[" + (verifyResult == null) + "]");
        }
        Logger.logInfo(getClass(), "SmsVertifyResult:%s", vertifyResult);
    }

    @Override
    public Object fetch(boolean force) {
        return verifyResult;
    }

    public AccountInfo getVerifyResult() {
        return verifyResult;
    }
}
