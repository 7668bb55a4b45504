/*
 * Dagger members injector for PayPresenter. It stores four providers, and injectMembers assigns
 * each of the four fields from one of them. The pairing follows position rather than names, as the
 * field assignments show.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.tag.TagDetailUseCase;
import com.netease.meixue.data.g.tag.TagListUseCase;
import com.netease.meixue.data.g.tag.TagNamesUseCase;
import com.netease.meixue.social.lib.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<TagNamesUseCase> repositoryProvider;
  private final Provider<TagListUseCase> dataProvider;
  private final Provider<TagDetailUseCase> sourceProvider;
  private final Provider<ShareManager> socialProvider;

  /**
   * Parameter order matches create; the asserts check for null only when assertions are enabled.
   */
  public PayPresenterMembersInjector(
      Provider<TagNamesUseCase> repositoryProvider,
      Provider<TagListUseCase> dataProvider,
      Provider<TagDetailUseCase> sourceProvider,
      Provider<ShareManager> socialProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
  }

  @Override
  public void injectMembers(PayPresenter instance) {  
    // Rejects a null instance before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each provider at every injection; for example, the ShareManager provider
    // fills payChannelSelector.
    instance.payRepository = repositoryProvider.get();
    instance.tradeRepository = dataProvider.get();
    instance.tradeOrderRepository = sourceProvider.get();
    instance.payChannelSelector = socialProvider.get();
  }

  public static MembersInjector<PayPresenter> create(
      Provider<TagNamesUseCase> repositoryProvider,
      Provider<TagListUseCase> dataProvider,
      Provider<TagDetailUseCase> sourceProvider,
      Provider<ShareManager> socialProvider) {  
    return new PayPresenterMembersInjector(repositoryProvider, dataProvider, sourceProvider, socialProvider);
  }
}
