/*
 * Marks the stored account type as email for any result, without inspecting the result, session,
 * action or request, and always returns false.
 */
package com.netease.loginapi.handler;

import com.netease.loginapi.BaseResultHandler;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.core.account.AccountName;

public class EmailHandler extends BaseResultHandler {

    @Override
    public boolean tryHandle(Object result, LoginSession session, int action, Object request) {
        LoginStore.setAccountType(AccountName.AccountType.EMAIL);
        return false;
    }
}
