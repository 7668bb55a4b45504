/*
 * Fills a MyCollectionRepoFragment's four injected fields, ending with the repo presenter, from
 * providers captured by the constructor. create() builds the injector from the same four
 * providers. Each injectMembers call performs four get() calls in declaration order and assigns
 * each result directly. If a provider throws, the fields assigned before it stay set and the later
 * ones stay unset.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MyCollectionRepoPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The raw MembersInjector type forces the Object-taking override, which only casts and delegates.
 */
public final class MyCollectionRepoFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<MyCollectionRepoPresenter> managerProvider;

    @Override
    public void injectMembers(Object o) {
        // Passing anything other than a MyCollectionRepoFragment throws ClassCastException at this
        // cast.
        injectMembers((MyCollectionRepoFragment) o);
    }

    public MyCollectionRepoFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<MyCollectionRepoPresenter> managerProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider shows up as a
        // NullPointerException on the first injection.
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert managerProvider != null;

        this.managerProvider = managerProvider;
    }

    public static MembersInjector<MyCollectionRepoFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<MyCollectionRepoPresenter> managerProvider) {
        return new MyCollectionRepoFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, managerProvider);
    }

    public void injectMembers(MyCollectionRepoFragment instance) {
        // Rejecting null here keeps any provider from being called for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            instance.repoPresenter = this.managerProvider.get();
        }
    }
}
