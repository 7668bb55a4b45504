/*
 * Injects a RepoDetailsFragment with thirteen values from twelve Providers, implementing Dagger's
 * MembersInjector. The constructor stores the Providers in final fields, and create is a plain
 * forwarding factory. injectMembers then reads each Provider in turn and writes the fragment's
 * fields, reading the AccountManager Provider twice so that both appComponent and userSession get
 * a value. Besides presenters and adapters, the fragment receives a SharedPreferences, an RxBus, a
 * ClickManager and two mappers.
 */
package com.netease.meixue.view.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.RepoProductAdapter;
import com.netease.meixue.adapter.RepoController;
import com.netease.meixue.mapper.ProductMapper2;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.RepoDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoDetailsFragmentMembersInjector implements MembersInjector<RepoDetailsFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<RepoDetailPresenter> presenter;

  private final Provider<RepoController> adapter;

  /**
   * Supplies the RepoProductAdapter that injectMembers writes into sideBarAdapter, separate from
   * the RepoController written into repoAdapter.
   */
  private final Provider<RepoProductAdapter> headerAdapter;

  private final Provider<RepoMapper> repoRepository;

  private final Provider<ProductMapper2> noteRepository;

  private final Provider<SharedPreferences> preferences;

  private final Provider<RxBus> shareHelper;

  private final Provider<CollectionPresenter2> detailsTracker;

  private final Provider<ClickManager> detailsRouter;

  public RepoDetailsFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<RepoDetailPresenter> presenter,
      Provider<RepoController> adapter,
      Provider<RepoProductAdapter> headerAdapter,
      Provider<RepoMapper> repoRepository,
      Provider<ProductMapper2> noteRepository,
      Provider<SharedPreferences> preferences,
      Provider<RxBus> shareHelper,
      Provider<CollectionPresenter2> detailsTracker,
      Provider<ClickManager> detailsRouter) {
    // These asserts execute only with assertions enabled; otherwise any of the twelve arguments
    // may be null and will fail when injectMembers calls get on it.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert adapter != null;
    this.adapter = adapter;
    assert headerAdapter != null;
    this.headerAdapter = headerAdapter;
    assert repoRepository != null;
    this.repoRepository = repoRepository;
    assert noteRepository != null;
    this.noteRepository = noteRepository;
    assert preferences != null;
    this.preferences = preferences;
    assert shareHelper != null;
    this.shareHelper = shareHelper;
    assert detailsTracker != null;
    this.detailsTracker = detailsTracker;
    assert detailsRouter != null;
    this.detailsRouter = detailsRouter;
  }

  /**
   * Parameters mirror the constructor one for one. Since each of the twelve Providers has a
   * distinct type argument, passing them in the wrong order does not compile.
   */
  public static MembersInjector<RepoDetailsFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<RepoDetailPresenter> presenter,
      Provider<RepoController> adapter,
      Provider<RepoProductAdapter> headerAdapter,
      Provider<RepoMapper> repoRepository,
      Provider<ProductMapper2> noteRepository,
      Provider<SharedPreferences> preferences,
      Provider<RxBus> shareHelper,
      Provider<CollectionPresenter2> detailsTracker,
      Provider<ClickManager> detailsRouter) {
    return new RepoDetailsFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter,
        headerAdapter,
        repoRepository,
        noteRepository,
        preferences,
        shareHelper,
        detailsTracker,
        detailsRouter);
  }

  @Override
  public void injectMembers(RepoDetailsFragment instance) {
    // Throws for a null fragment before any of the twelve Providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.repoPresenter = presenter.get();
    instance.repoAdapter = adapter.get();
    instance.sideBarAdapter = headerAdapter.get();
    // This is a second get on appNavigator; userSession matches appComponent only if that Provider
    // hands back the same AccountManager each time.
    instance.userSession = appNavigator.get();
    instance.repoModelMapper = repoRepository.get();
    instance.dataStore = noteRepository.get();
    // From here on, each field is written only if all earlier get calls returned normally; a throw
    // leaves preferences and everything after it unchanged.
    instance.preferences = preferences.get();
    instance.injectedBus = shareHelper.get();
    instance.productCollectPresenter = detailsTracker.get();
    instance.userProvider = detailsRouter.get();
  }
}
