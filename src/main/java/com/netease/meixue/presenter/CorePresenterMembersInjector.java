/*
 * Fills seven @Inject fields of a CollectionPresenter2, each from its own provider. The provider
 * fields carry names that differ from the presenter fields they feed, so only injectMembers fixes
 * the mapping. Each field comment below names its target. The constructor and create take the
 * providers in declaration order, and every one must be non-null when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorePresenterMembersInjector implements MembersInjector<CollectionPresenter2> {
	/**
	 * Supplies the CollectionsUseCase assigned to collectionRepository.
	 */
	private final Provider<CollectionsUseCase> store;

	/**
	 * Supplies the CacheControlUseCase assigned to collectionListRepository.
	 */
	private final Provider<CacheControlUseCase> cache;

	/**
	 * Supplies the CollectProductsUseCase assigned to collectionProductRepository.
	 */
	private final Provider<CollectProductsUseCase> remote;

	/**
	 * Supplies the PairUseCase assigned to collectionRemarkRepository.
	 */
	private final Provider<PairUseCase> settings;

	/**
	 * Supplies the AccountManager assigned to userSession.
	 */
	private final Provider<AccountManager> application;

	/**
	 * Supplies the LoginChecker assigned to collectionLimitChecker.
	 */
	private final Provider<LoginChecker> eventBus;

	/**
	 * Supplies the RxBus assigned to the presenter's eventBus field, which is a different field
	 * from this class's eventBus provider.
	 */
	private final Provider<RxBus> logger;

	public CorePresenterMembersInjector(Provider<CollectionsUseCase> store, Provider<CacheControlUseCase> cache,
			Provider<CollectProductsUseCase> remote, Provider<PairUseCase> settings,
			Provider<AccountManager> application, Provider<LoginChecker> eventBus, Provider<RxBus> logger) {
		assert store != null;
		this.store = store;
		assert cache != null;
		this.cache = cache;
		assert remote != null;
		this.remote = remote;
		assert settings != null;
		this.settings = settings;
		assert application != null;
		this.application = application;
		assert eventBus != null;
		this.eventBus = eventBus;
		assert logger != null;
		this.logger = logger;
	}

	public static MembersInjector<CollectionPresenter2> create(Provider<CollectionsUseCase> store,
			Provider<CacheControlUseCase> cache, Provider<CollectProductsUseCase> remote,
			Provider<PairUseCase> settings, Provider<AccountManager> application, Provider<LoginChecker> eventBus,
			Provider<RxBus> logger) {
		return new CorePresenterMembersInjector(store, cache, remote, settings, application, eventBus, logger);
	}

	@Override
	public void injectMembers(CollectionPresenter2 instance) {
		if (instance == null) {
			// A null presenter fails before any of the seven providers is asked.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.collectionRepository = store.get();
		instance.collectionListRepository = cache.get();
		instance.collectionProductRepository = remote.get();
		instance.collectionRemarkRepository = settings.get();
		instance.userSession = application.get();
		instance.collectionLimitChecker = eventBus.get();
		instance.eventBus = logger.get();
	}
}
