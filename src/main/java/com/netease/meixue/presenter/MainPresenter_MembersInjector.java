package com.netease.meixue.presenter;

import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.rx.app.AppSettingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainPresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<ResourceRequest> userCountsUseCaseProvider;
  private final Provider<AppSettingUseCase> appSettingUseCaseProvider;

  public MainPresenter_MembersInjector(Provider<ResourceRequest> userCountsUseCaseProvider, Provider<AppSettingUseCase> appSettingUseCaseProvider) {
    assert userCountsUseCaseProvider != null;
    this.userCountsUseCaseProvider = userCountsUseCaseProvider;
    assert appSettingUseCaseProvider != null;
    this.appSettingUseCaseProvider = appSettingUseCaseProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<ResourceRequest> userCountsUseCaseProvider, Provider<AppSettingUseCase> appSettingUseCaseProvider) {
    return new MainPresenter_MembersInjector(userCountsUseCaseProvider, appSettingUseCaseProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userCountsUseCase = userCountsUseCaseProvider.get();
    instance.appSettingUseCase = appSettingUseCaseProvider.get();
  }
}
