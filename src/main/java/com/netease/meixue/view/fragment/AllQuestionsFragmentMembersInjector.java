/*
 * Fills the four injected fields of an AllQuestionsFragment from providers that one injector
 * instance keeps. create() and the constructor store the providers once. Each later injectMembers
 * call asks every provider for a value with its own get() and writes it into the fragment's
 * package-visible fields, so the fragment has to be injected before it reads them.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.QuestionListPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The interface is implemented without a type argument, so the Object overload below is the one
 * the interface requires, and the typed overload does the actual work.
 */
public final class AllQuestionsFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<QuestionListPresenter> managerProvider;

    @Override
    public void injectMembers(Object o) {
        // Any object that is not an AllQuestionsFragment fails here with ClassCastException and is
        // not injected.
        injectMembers((AllQuestionsFragment) o);
    }

    public AllQuestionsFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<QuestionListPresenter> managerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, on get(), with a NullPointerException.
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert managerProvider != null;

        this.managerProvider = managerProvider;
    }

    public static MembersInjector<AllQuestionsFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<QuestionListPresenter> managerProvider) {
        return new AllQuestionsFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, managerProvider);
    }

    public void injectMembers(AllQuestionsFragment instance) {
        // A null fragment is rejected before any provider is called, so no provider does work for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            instance.presenter = this.managerProvider.get();
        }
    }
}
