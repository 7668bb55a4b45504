/*
 * Dagger members injector that fills CollectionPresenter's seven injected fields. It holds one
 * Provider per field and sets each field from its provider when asked to inject an instance. The
 * constructor stores the providers and injectFields does the assignment, so every injection pulls
 * fresh values from the providers. The static create method is how a factory obtains it.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.collection.CollectionListUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.SingleStringUseCase;
import com.netease.meixue.data.g.collection.TargetIdUseCase;
import com.netease.meixue.data.g.collection.TripleFieldUseCase;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field names follow the presenter's fields, so appComponentProvider supplies the AccountManager
 * field and so on.
 */
public final class CollectionPresenterMembersInjector implements MembersInjector<CollectionPresenter> {
  private final Provider<AccountManager> appComponentProvider;
  private final Provider<TripleFieldUseCase> collectionPageRepoProvider;
  private final Provider<CollectionListUseCase> collectionSaveRepoProvider;
  private final Provider<PairUseCase> collectionCreateRepoProvider;
  private final Provider<TargetIdUseCase> collectionFollowRepoProvider;
  private final Provider<SingleStringUseCase> collectionDetailRepoProvider;
  private final Provider<ShareManager> shareManagerProvider;

  /**
   * Every provider must be non-null; the asserts check this only when assertions are enabled.
   */
  public CollectionPresenterMembersInjector(Provider<AccountManager> appComponentProvider, Provider<TripleFieldUseCase> collectionPageRepoProvider, Provider<CollectionListUseCase> collectionSaveRepoProvider, Provider<PairUseCase> collectionCreateRepoProvider, Provider<TargetIdUseCase> collectionFollowRepoProvider, Provider<SingleStringUseCase> collectionDetailRepoProvider, Provider<ShareManager> shareManagerProvider) {  
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert collectionPageRepoProvider != null;
    this.collectionPageRepoProvider = collectionPageRepoProvider;
    assert collectionSaveRepoProvider != null;
    this.collectionSaveRepoProvider = collectionSaveRepoProvider;
    assert collectionCreateRepoProvider != null;
    this.collectionCreateRepoProvider = collectionCreateRepoProvider;
    assert collectionFollowRepoProvider != null;
    this.collectionFollowRepoProvider = collectionFollowRepoProvider;
    assert collectionDetailRepoProvider != null;
    this.collectionDetailRepoProvider = collectionDetailRepoProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {  
    injectFields(instance );
  }

  public void injectFields(CollectionPresenter instance) {  
    // A null target fails at once with a NullPointerException instead of partway through the
    // assignments.
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.appComponent = appComponentProvider.get();
    // Each field gets its own get() call, so whether instances are shared across presenters
    // depends on how the providers are scoped.
    instance.collectionPageRepo = collectionPageRepoProvider.get();
    instance.collectionSaveRepo = collectionSaveRepoProvider.get();
    instance.collectionCreateRepo = collectionCreateRepoProvider.get();
    instance.collectionFollowRepo = collectionFollowRepoProvider.get();
    instance.collectionDetailRepo = collectionDetailRepoProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }

  /**
   * Convenience constructor wrapper with the same argument order as the constructor, matching the
   * provider order the factory is built with.
   */
  public static MembersInjector<CollectionPresenter> create(Provider<AccountManager> appComponentProvider, Provider<TripleFieldUseCase> collectionPageRepoProvider, Provider<CollectionListUseCase> collectionSaveRepoProvider, Provider<PairUseCase> collectionCreateRepoProvider, Provider<TargetIdUseCase> collectionFollowRepoProvider, Provider<SingleStringUseCase> collectionDetailRepoProvider, Provider<ShareManager> shareManagerProvider) {  
    return new CollectionPresenterMembersInjector(appComponentProvider, collectionPageRepoProvider, collectionSaveRepoProvider, collectionCreateRepoProvider, collectionFollowRepoProvider, collectionDetailRepoProvider, shareManagerProvider);
  }
}
