/*
 * Fills the three injected fields of a CollectionsPresenter from the providers given at
 * construction: the AccountManager, the KeywordUseCase and the CacheControlUseCase. injectMembers
 * only delegates to injectFields, so both give the same result. Each call takes one get from every
 * provider, so whether objects are shared is up to the providers.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionsPresenterMembersInjector implements MembersInjector<CollectionsPresenter> {
  private final Provider<AccountManager> userManagerProvider;

  private final Provider<KeywordUseCase> collectionsRepositoryProvider;

  private final Provider<CacheControlUseCase> deleteRepositoryProvider;

  public CollectionsPresenterMembersInjector(Provider<AccountManager> userManagerProvider, Provider<KeywordUseCase> collectionsRepositoryProvider, Provider<CacheControlUseCase> deleteRepositoryProvider) {
    // These asserts only run when assertions are enabled. With assertions off, a null provider is
    // stored and fails at the first injectFields.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert collectionsRepositoryProvider != null;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    assert deleteRepositoryProvider != null;
    this.deleteRepositoryProvider = deleteRepositoryProvider;
  }

  @Override
  public void injectMembers(CollectionsPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<CollectionsPresenter> create(Provider<AccountManager> userManagerProvider, Provider<KeywordUseCase> collectionsRepositoryProvider, Provider<CacheControlUseCase> deleteRepositoryProvider) {
    return new CollectionsPresenterMembersInjector(userManagerProvider, collectionsRepositoryProvider, deleteRepositoryProvider);
  }

  public void injectFields(CollectionsPresenter instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider's object: the KeywordUseCase goes into
    // collectionsRepository and the CacheControlUseCase into deleteRepository.
    instance.userManager = userManagerProvider.get();
    instance.collectionsRepository = collectionsRepositoryProvider.get();
    instance.deleteRepository = deleteRepositoryProvider.get();
  }
}
