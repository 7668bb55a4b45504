/*
 * Login API implementation that turns login calls into HTTP requests. Each call picks an
 * ApiAction, a response handler, a response class and a server path. execute then sends the
 * request through HttpClient with the session this object holds and returns the action code.
 * Mobile accounts go to the mobile endpoint with the password as given. Other accounts send the
 * result of AccountName.truncateName in place of the password.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.core.account.AccountName;
import com.netease.loginapi.handler.AccountHandler;
import com.netease.loginapi.handler.MobileHandler;
import com.netease.loginapi.model.bean.LoginResponse;
import com.netease.loginapi.model.bean.MobileLoginRequest;
import com.netease.loginapi.model.bean.PasswordLoginRequest;
import com.netease.loginapi.model.bean.SmsVerifyResponse;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.Listener;
import com.netease.loginapi.util.Logger;
import com.netease.serial.format.SerializationOptions;

/**
 * Ursdk 实现类
 */
public final class UrsSdkImpl extends AbstractURSSdk {
  private Context context;
  /**
   * Session attached to every request made by this object.
   */
  private LoginSession callback;

  public UrsSdkImpl(Context context) {
    this(context, new LoginSession(null));
  }

  public UrsSdkImpl(Context context, LoginSession config) {
    if (context == null) {
      throw new RuntimeException("初始化URS SDK失败, Context为空");
    }
    // Only the application context is kept, so no Activity is retained.
    this.context = context.getApplicationContext();
    this.callback = config;
  }

  private int execute(ApiAction eType, Listener.ResponseHandler handler, Class<?> clz,
      String path, SerializationOptions options) {
    HttpClient.create(eType, handler).setConfig(this.callback).executeAs(clz).onEvent(path, options);
    // Every call of one action returns the same code, so the code identifies the action, not a
    // single request.
    return eType.code;
  }

  private int mobileLogin(String accname, String password, AccountName account) {
    Logger.printToConsole("URSdk", "do Mobile Login");
    return execute(ApiAction.MOBILE_LOGIN, new MobileHandler(),
      SmsVerifyResponse.class, "/interfaces/yd/pwdlogin.do",
        new MobileLoginRequest(accname, password, account));
  }

  public int login(final String accname, final String password, AccountName account) {
    // A null account becomes a default AccountName, whose type decides the branch below.
    if (account == null) {
      account = new AccountName();
    }
    if (account.accountType == AccountName.AccountType.MOBILE) {
      return mobileLogin(accname, password, account);
    }
    // Both accname and password go into truncateName, and its result replaces the password in the
    // request.
    final String truncPassword = AccountName.truncateName(accname, password);
    return execute(ApiAction.LOGIN, new AccountHandler(),
      LoginResponse.class, "/services/safeUserLoginForMob",
        new PasswordLoginRequest(accname, truncPassword, account));
  }

  @Override
  public int login(String username, String password, boolean secure) {
    // secure is not used; the null account takes the default path in the overload above.
    return login(username,password,null);
  }

  @Override
  public Context getContext() {
    return this.context;
  }

}
