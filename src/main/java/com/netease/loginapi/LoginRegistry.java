/*
 * Static lookup of ErrorHandlers by error type, plus a helper that creates LoginSessions bound to
 * the core Context.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import com.netease.loginapi.core.ErrorHandler;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.core.ResultListener;

/**
 * 功能注册
 */
public class LoginRegistry extends LegacyLoginSdk {

  /**
   * Keyed by error type. getHandler yields null for unregistered types, and BaseResultHandler
   * checks for that before each use.
   */
  private static final SparseArray<ErrorHandler> handlers = new SparseArray<ErrorHandler>();

  public static LoginSession createTask(ResultListener resultListener) {
    // Needs a completed LoginCore init, so that the Context is set.
    return new LoginSession(getContext(), resultListener);
  }

  public static ErrorHandler getHandler(int type) {
    return handlers.get(type);
  }

  public static Context getContext() {
    return LoginCore.getInstance().getContext();
  }
}
