package com.netease.loginapi;

import android.content.Context;

/**
 * 账号API集。
 */
public interface LoginDelegate {
  /**
   *
   * @param userName 用户名
   * @param password 密码
   */
  public int login(String userName, String password, boolean secure);

  /**
   * UrsSdkImpl returns the application context here, not the one passed to it.
   */
  public Context getContext();
}
