/*
 * Fills a MyCollectionVideoFragment's four injected fields, ending with the video presenter, from
 * providers held by the injector. Unlike the sibling injectors, the interface method forwards to a
 * typed method named injectFragment rather than to an injectMembers overload. That method reads
 * each provider once per call and assigns the values in a fixed order.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MyCollectionVideoPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Declared against the raw interface, so only the Object overload is an interface method; callers
 * holding the typed MembersInjector still reach injectFragment through it.
 */
public final class MyCollectionVideoFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<MyCollectionVideoPresenter> managerProvider;

    @Override
    public void injectMembers(Object o) {
        // An object of any other type fails with ClassCastException at this cast.
        injectFragment((MyCollectionVideoFragment) o);

    }

    public MyCollectionVideoFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<MyCollectionVideoPresenter> managerProvider) {
        // Active only when assertions are enabled; otherwise a null provider fails later, when
        // injectFragment calls get() on it.
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert managerProvider != null;

        this.managerProvider = managerProvider;
    }

    public static MembersInjector<MyCollectionVideoFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<MyCollectionVideoPresenter> managerProvider) {
        return new MyCollectionVideoFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, managerProvider);
    }

    public void injectFragment(MyCollectionVideoFragment instance) {
        // A null fragment throws before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            instance.videoPresenter = this.managerProvider.get();
        }
    }
}
