/*
 * Injects a PublishOptionDialogFragment by assigning three fields directly from their providers:
 * accountManager from appProvider, activityNavigator from settingsProvider and sharedPreferences
 * from sharedPrefsProvider. No base-class helper is called, so each field is set only here.
 */
package com.netease.meixue.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

public final class PublishOptionDialogFragmentMembersInjector
    implements MembersInjector<PublishOptionDialogFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public PublishOptionDialogFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    // Callers must supply non-null providers; the asserts enforce this only when assertions are
    // enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<PublishOptionDialogFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PublishOptionDialogFragmentMembersInjector(
        appProvider, settingsProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(PublishOptionDialogFragment instance) {
    // A null dialog fragment is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = appProvider.get();
    instance.activityNavigator = settingsProvider.get();
    instance.sharedPreferences = sharedPrefsProvider.get();
  }
}
