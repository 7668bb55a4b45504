/*
 * A login-by-mobile request that holds the number, password and options, and turns them into
 * request parameters in prepare. The password is always passed through PasswordCipher before it is
 * put.
 */
package com.netease.loginapi.model.bean;

import com.netease.loginapi.LegacyLoginSdk;
import com.netease.loginapi.LoginRegistry;
import com.netease.loginapi.core.account.AccountName;
import com.netease.loginapi.model.BaseParam;
import com.netease.loginapi.util.DeviceInfo;
import com.netease.loginapi.util.PasswordCipher;
import com.netease.loginapi.util.ValueUtil;

public class MobileLoginRequest extends BaseParam {
    private transient String mobile;
    private transient String password;
    private transient AccountName options;

    /**
     * @param mobile
     * @param password
     * @param options  null means default options
     */
    public MobileLoginRequest(String mobile, String password, AccountName options) {
        super(false);
        this.mobile = mobile;
        this.password = password;
        // A null options value becomes a fresh AccountName, so prepare can read loginCount and
        // failCount without a null check.
        this.options = options == null ? new AccountName() : options;
    }

    @Override
    public void prepare() {
        super.prepare();
        // The phone format is checked first, then the device unique id and the password for
        // emptiness. Each failure is reported through fail with its own message.
        if (!ValueUtil.isValidPhone(mobile)) {
            fail("Invalid Mobile Number");
        }
        if (!ValueUtil.allNotEmpty(DeviceInfo.getUniqueId(LoginRegistry.getContext()), password)) {
            fail("Invalid UUID or Empty Password");
        }
        put("password", PasswordCipher.encrypt(password));
        put("uniqueID", DeviceInfo.getUniqueId(LegacyLoginSdk.createLoginApi().getContext()));
        put("mobile", mobile);
        put("loginException", options.loginCount);
        put("needLeakInfo", options.failCount);
    }
}
