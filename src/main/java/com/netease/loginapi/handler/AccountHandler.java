/*
 * Records a successful account login. The parent handler marks the account type as email, then the
 * session fields of a LoginResponse result are copied into LoginStore.
 */
package com.netease.loginapi.handler;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.model.bean.LoginResponse;

public class AccountHandler extends EmailHandler {

    @Override
    public boolean tryHandle(Object result, LoginSession session, int code, Object extra) {
        // Called first so the account type is set even when the result is not a LoginResponse.
        super.tryHandle(result, session, code, extra);
        if (result instanceof LoginResponse) {
            LoginResponse response = (LoginResponse) result;
            LoginStore.setSsn(response.getSsn());
            LoginStore.setUsername(response.getUsername());
            LoginStore.setToken(response.getToken());
            LoginStore.setFlagPass("1");
        }
        return false;
    }
}
