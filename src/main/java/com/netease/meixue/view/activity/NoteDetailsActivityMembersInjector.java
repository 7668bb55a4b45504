/*
 * Fills a NoteDetailsActivity's fields from five javax.inject Provider objects, as a dagger
 * MembersInjector. The providers are fixed once, either through the constructor or through the
 * static create factory. Each injectMembers call then asks every provider for a value and writes
 * it straight into the matching activity field. Because get() runs again on every call, whether
 * two activities receive the same object depends on each provider's scope, not on this class.
 */
package com.netease.meixue.view.activity;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagListPresenter2;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteDetailsActivityMembersInjector
        implements MembersInjector<NoteDetailsActivity> {
    private final Provider<ActivityNavigator> navigatorProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<LoginInterceptor> loginInterceptorProvider;

    private final Provider<TagListPresenter2> noteDetailsRepositoryProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public NoteDetailsActivityMembersInjector(
            Provider<ActivityNavigator> navigatorProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> loginInterceptorProvider,
            Provider<TagListPresenter2> noteDetailsRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // These asserts reject a null provider only when Java assertions are enabled. With
        // assertions off, a null is stored and shows up as a NullPointerException at the first
        // injectMembers call.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert loginInterceptorProvider != null;
        this.loginInterceptorProvider = loginInterceptorProvider;
        assert noteDetailsRepositoryProvider != null;
        this.noteDetailsRepositoryProvider = noteDetailsRepositoryProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<NoteDetailsActivity> create(
            Provider<ActivityNavigator> navigatorProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> loginInterceptorProvider,
            Provider<TagListPresenter2> noteDetailsRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new NoteDetailsActivityMembersInjector(
            navigatorProvider,
            accountManagerProvider,
            loginInterceptorProvider,
            noteDetailsRepositoryProvider,
            sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(NoteDetailsActivity instance) {
        // A null target fails at once with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, so these activity fields must be non-private and
        // reachable from this package.
        instance.mNavigator = navigatorProvider.get();
        instance.mAccountManager = accountManagerProvider.get();
        instance.loginInterceptor = loginInterceptorProvider.get();
        // The activity's presenter field receives the TagListPresenter2 that
        // noteDetailsRepositoryProvider supplies.
        instance.presenter = noteDetailsRepositoryProvider.get();
        instance.localSettings = sharedPreferencesProvider.get();
    }
}
