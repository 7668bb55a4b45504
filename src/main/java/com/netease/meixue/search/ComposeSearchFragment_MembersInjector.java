/*
 * Injects a ComposeSearchFragment's dependencies from five providers stored at construction. The
 * first three providers go unopened to BaseTrackingFragmentMembersInjector. The last two are
 * opened here, and their values are written straight into the fragment's fields. Field names do
 * not match the provided types: searchPresenter supplies an AccountManager, preferences a
 * LoginInterceptor, resourceManager a HotSearchPresenter and suggestionAdapter a
 * SuggestionAdapter. The real mapping therefore has to be read from injectMembers.
 */
package com.netease.meixue.search;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.HotSearchPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeSearchFragment_MembersInjector 
    implements MembersInjector<ComposeSearchFragment> {
  private final Provider<AccountManager> searchPresenter;
  private final Provider<ActivityNavigator> navigator;
  private final Provider<LoginInterceptor> preferences;
  private final Provider<HotSearchPresenter> resourceManager;
  private final Provider<SuggestionAdapter> suggestionAdapter;

  public ComposeSearchFragment_MembersInjector(
      Provider<AccountManager> searchPresenter, 
      Provider<ActivityNavigator> navigator, 
      Provider<LoginInterceptor> preferences, 
      Provider<HotSearchPresenter> resourceManager, 
      Provider<SuggestionAdapter> suggestionAdapter) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert searchPresenter != null;
    this.searchPresenter = searchPresenter;  
    assert navigator != null;
    this.navigator = navigator;  
    assert preferences != null;
    this.preferences = preferences;  
    assert resourceManager != null;
    this.resourceManager = resourceManager;  
    assert suggestionAdapter != null;
    this.suggestionAdapter = suggestionAdapter;
  }

  public static MembersInjector<ComposeSearchFragment> create(
      Provider<AccountManager> searchPresenter, 
      Provider<ActivityNavigator> navigator, 
      Provider<LoginInterceptor> preferences, 
      Provider<HotSearchPresenter> resourceManager, 
      Provider<SuggestionAdapter> suggestionAdapter) {  
    return new ComposeSearchFragment_MembersInjector(
        searchPresenter, navigator, preferences, resourceManager, suggestionAdapter);
  }

  @Override
  public void injectMembers(ComposeSearchFragment instance) {
    // A null fragment is rejected before any provider is used, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, searchPresenter);
    BaseTrackingFragmentMembersInjector.injectNavigator(instance, navigator);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, preferences);
    // get() is called again on every injection, so whether two fragments share one
    // HotSearchPresenter or SuggestionAdapter depends on how those providers are scoped. The
    // fragment's suggestPresenter field receives the SuggestionAdapter.
    instance.searchPresenter = resourceManager.get();
    instance.suggestPresenter = suggestionAdapter.get();
  }
}
