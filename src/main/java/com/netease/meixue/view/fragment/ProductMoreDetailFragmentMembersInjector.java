/*
 * Fills a ProductMoreDetailFragment's injected fields. It sets the three shared base fields
 * directly, hands three values to the static helpers of ProductBaseFragment_MembersInjector, and
 * then assigns its own presenter and two mappers. The interface method forwards to injectFragment.
 * Two providers are used more than once: appProvider directly and through injectApp, and
 * presenterProvider for both userRepository and navigator. Each use is a separate get() call or a
 * separate helper call.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.ProductMoreDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.product.ProductBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw interface, so the Object overload is the framework entry point and forwards
 * to injectFragment.
 */
public final class ProductMoreDetailFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<CollectionPresenter2> serviceProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<ProductMoreDetailPresenter> managerProvider;
    private final Provider<SkuNoteMapper> storeProvider;
    private final Provider<ProductMapper> cacheProvider;

    @Override
    public void injectMembers(Object o) {
        // Any object of another type fails with ClassCastException here.
        injectFragment((ProductMoreDetailFragment) o);

    }

    public ProductMoreDetailFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<CollectionPresenter2> serviceProvider, Provider<RxBus> rxBusProvider, Provider<ProductMoreDetailPresenter> managerProvider, Provider<SkuNoteMapper> storeProvider, Provider<ProductMapper> cacheProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails inside
        // injectFragment or inside one of the helpers it calls.
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert rxBusProvider != null;

        this.rxBusProvider = rxBusProvider;
        assert managerProvider != null;

        this.managerProvider = managerProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<ProductMoreDetailFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<CollectionPresenter2> serviceProvider, Provider<RxBus> rxBusProvider, Provider<ProductMoreDetailPresenter> managerProvider, Provider<SkuNoteMapper> storeProvider, Provider<ProductMapper> cacheProvider) {
        return new ProductMoreDetailFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, serviceProvider, rxBusProvider, managerProvider, storeProvider, cacheProvider);
    }

    public void injectFragment(ProductMoreDetailFragment instance) {
        // A null fragment throws before any provider or helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            // These helpers receive the provider objects themselves rather than values, so any
            // get() on serviceProvider, appProvider and rxBusProvider for these fields happens
            // inside the helpers.
            ProductBaseFragment_MembersInjector.injectPresenter(instance, this.serviceProvider);
            ProductBaseFragment_MembersInjector.injectApp(instance, this.appProvider);
            ProductBaseFragment_MembersInjector.injectHelper(instance, this.rxBusProvider);
            // Own fields are assigned after the base-class helpers; the SkuNoteMapper goes to
            // skuMapper and the ProductMapper to productMapper.
            instance.presenter = this.managerProvider.get();
            instance.skuMapper = this.storeProvider.get();
            instance.productMapper = this.cacheProvider.get();
            // presenterProvider is read a second time here, so navigator and userRepository come
            // from two separate get() calls.
            instance.navigator = this.presenterProvider.get();
        }
    }
}
