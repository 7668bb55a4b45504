/*
 * Deprecated static entry points. init forwards to the LoginCore singleton, and createLoginApi
 * builds a UrsSdkImpl over the Context that init stored.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.core.SdkException;

@Deprecated
public class LegacyLoginSdk {

  /**
   * Protected rather than private, so LoginRegistry can extend this class.
   */
  protected LegacyLoginSdk() {}

  /**
   *
   * @return 登录api对象，用来调用登录相关接口
   */
  @Deprecated
  public static LoginDelegate createLoginApi() {
    // Requires a prior init; with no stored Context, the UrsSdkImpl constructor throws.
    return new UrsSdkImpl(LoginCore.getInstance().getContext());
  }

  public static void init(Context context, String product, String serverPublicKey,
                          String privateKey) throws SdkException {
    LoginCore.getInstance().init(context, product, serverPublicKey, privateKey);
  }

}
