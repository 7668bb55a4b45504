/*
 * A username and password login request whose prepare rejects an empty username or password and
 * then puts both as parameters.
 */
package com.netease.loginapi.model.bean;

import com.netease.loginapi.core.account.AccountName;
import com.netease.loginapi.model.BaseParam;
import com.netease.loginapi.util.PasswordCipher;
import com.netease.loginapi.util.ValueUtil;

public class PasswordLoginRequest extends BaseParam {
    private transient String username;
    private transient String password;
    private transient boolean encrypted;

    public PasswordLoginRequest(String username, String password, AccountName options) {
        super(true);
        this.username = username;
        this.password = password;
        // options must be non-null, since enabled is read directly. That flag decides whether the
        // password goes through PasswordCipher.
        encrypted = options.enabled;
    }

    @Override
    public void prepare() {
        super.prepare();
        if (!ValueUtil.allNotEmpty(username, password)) {
            fail("用户名/密码不可为空");
        }
        put("username", username);
        put("password", encrypted ? PasswordCipher.encrypt(password) : password);
    }
}
