/*
 * Factory with no dependencies. create always returns the one shared factory instance, while each
 * get builds a new RegisterPhoneInputPresenter with nothing to inject.
 */
package com.netease.meixue.presenter;

import dagger.internal.Factory;

public final class RegisterPhoneInputPresenterFactory implements Factory {
  /**
   * Built once when the class loads and handed out by every create call.
   */
  private static final RegisterPhoneInputPresenterFactory instance =
      new RegisterPhoneInputPresenterFactory();

  public RegisterPhoneInputPresenter get() {
    return createInstance();
  }

  public RegisterPhoneInputPresenter createInstance() {
    return new RegisterPhoneInputPresenter();
  }

  public static Factory<RegisterPhoneInputPresenter> create() {
    return instance;
  }
}
