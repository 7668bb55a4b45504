/*
 * Fills a CreateCollectionsActivity's fields from five javax.inject providers, as a dagger
 * MembersInjector. The navigator, account manager and login interceptor are handed to
 * BaseActivityInjector's static helpers together with their providers. The collection use case and
 * the RxBus are written straight into the activity's own fields. Each injectMembers call asks
 * every provider again, so sharing depends on provider scope.
 */
package com.netease.meixue.view.activity.collection;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCollectionsActivityMembersInjector
		implements
			MembersInjector<CreateCollectionsActivity> {
	private final Provider<ActivityNavigator> navigatorProvider;

	private final Provider<AccountManager> accountManagerProvider;

	private final Provider<LoginInterceptor> loginInterceptorProvider;

	private final Provider<CollectionsUseCase> collectionPresenterProvider;

	private final Provider<RxBus> eventBusProvider;

	public CreateCollectionsActivityMembersInjector(
			Provider<ActivityNavigator> navigatorProvider,
			Provider<AccountManager> accountManagerProvider,
			Provider<LoginInterceptor> loginInterceptorProvider,
			Provider<CollectionsUseCase> collectionPresenterProvider,
			Provider<RxBus> eventBusProvider) {
		// These non-null checks run only with Java assertions enabled.
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
		assert accountManagerProvider != null;
		this.accountManagerProvider = accountManagerProvider;
		assert loginInterceptorProvider != null;
		this.loginInterceptorProvider = loginInterceptorProvider;
		assert collectionPresenterProvider != null;
		this.collectionPresenterProvider = collectionPresenterProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	public static MembersInjector<CreateCollectionsActivity> create(
			Provider<ActivityNavigator> navigatorProvider,
			Provider<AccountManager> accountManagerProvider,
			Provider<LoginInterceptor> loginInterceptorProvider,
			Provider<CollectionsUseCase> collectionPresenterProvider,
			Provider<RxBus> eventBusProvider) {
		return new CreateCollectionsActivityMembersInjector(navigatorProvider,
				accountManagerProvider, loginInterceptorProvider,
				collectionPresenterProvider, eventBusProvider);
	}

	@Override
	public void injectMembers(CreateCollectionsActivity instance) {
		// A null target fails here, before any provider or base helper is called.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// The base-activity fields are injected first, through helpers that receive the provider
		// itself rather than a value. Only then are the subclass fields set.
		BaseActivityInjector.injectNavigator(instance, navigatorProvider);
		BaseActivityInjector.injectAccountManager(instance,
				accountManagerProvider);
		BaseActivityInjector.injectLoginInterceptor(instance,
				loginInterceptorProvider);
		// These are direct writes, so collectionPresenter and eventBus must stay non-private and
		// in this package.
		instance.collectionPresenter = collectionPresenterProvider.get();
		instance.eventBus = eventBusProvider.get();
	}
}
