/*
 * Records a mobile (SMS) login. The account type is set to mobile for every result, and when the
 * result is an SmsVerifyResponse its verify result supplies the username, token and ssn saved to
 * LoginStore.
 */
package com.netease.loginapi.handler;

import com.netease.loginapi.BaseResultHandler;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.core.account.AccountInfo;
import com.netease.loginapi.core.account.AccountName;
import com.netease.loginapi.model.bean.SmsVerifyResponse;

public class MobileHandler extends BaseResultHandler {

    @Override
    public boolean tryHandle(Object result, LoginSession session, int action, Object request) {
        LoginStore.setAccountType(AccountName.AccountType.MOBILE);
        if (result instanceof SmsVerifyResponse) {
            SmsVerifyResponse response = (SmsVerifyResponse) result;
            // The username stored below comes from getYdAccount, not from a field named username.
            AccountInfo info = response.getVerifyResult();
            LoginStore.setUsername(info.getYdAccount());
            LoginStore.setToken(info.getToken());
            LoginStore.setSsn(info.getSsn());
        }
        return false;
    }
}
