/*
 * Fills a NewProductFragment's injected fields from five providers: three shared base values, a
 * product list adapter and a GrowGrassPresenter. create() wraps the constructor. Each
 * injectMembers call reads every provider with get() and assigns the results in order, so the
 * fragment must be injected before it touches productAdapter or presenter. Only injectMembers
 * gives these fields their values.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ProductListAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.GrowGrassPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw interface, so the Object override below is what the framework calls and it
 * forwards to the typed overload.
 */
public final class NewProductFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<ProductListAdapter> adapterProvider;
    private final Provider<GrowGrassPresenter> newProductPresenterProvider;

    @Override
    public void injectMembers(Object o) {
        // Anything other than a NewProductFragment throws ClassCastException here.
        injectMembers((NewProductFragment) o);
    }

    public NewProductFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<ProductListAdapter> adapterProvider, Provider<GrowGrassPresenter> newProductPresenterProvider) {
        // Enforced only under enabled assertions; otherwise a null provider fails with a
        // NullPointerException during injection.
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
        assert newProductPresenterProvider != null;

        this.newProductPresenterProvider = newProductPresenterProvider;
    }

    public static MembersInjector<NewProductFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<ProductListAdapter> adapterProvider, Provider<GrowGrassPresenter> newProductPresenterProvider) {
        return new NewProductFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, adapterProvider, newProductPresenterProvider);
    }

    public void injectMembers(NewProductFragment instance) {
        // A null target is refused before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            instance.appComponent = this.appProvider.get();
            // The adapter provider feeds productAdapter, and the separate presenter provider feeds
            // presenter; the two values come from independent get() calls.
            instance.productAdapter = this.adapterProvider.get();
            instance.presenter = this.newProductPresenterProvider.get();
        }
    }
}
