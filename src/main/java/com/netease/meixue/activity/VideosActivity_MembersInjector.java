/*
 * Populates a VideosActivity from five providers stored at construction. injectMembers passes the
 * navigator, AccountManager and LoginInterceptor providers, unresolved, to BaseActivityInjector.
 * It then resolves the CountRequest and PageRequest providers with get and assigns them to
 * videoRepository and resourceCategoryProvider. The activity uses these to feed its tag filter and
 * unsubscribes them on destroy.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.query.PageRequest;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosActivity_MembersInjector implements MembersInjector<VideosActivity> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  /**
   * Supplies the CountRequest stored in instance.videoRepository.
   */
  private final Provider<CountRequest> videoRepository;

  /**
   * Supplies the PageRequest stored in instance.resourceCategoryProvider, which the activity
   * passes to its tag filter.
   */
  private final Provider<PageRequest> resourceCategoryProvider;

  public VideosActivity_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<CountRequest> videoRepository,
      Provider<PageRequest> resourceCategoryProvider) {  
    // With assertions enabled, a null provider is rejected here rather than failing later at get.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert videoRepository != null;
    this.videoRepository = videoRepository;
    assert resourceCategoryProvider != null;
    this.resourceCategoryProvider = resourceCategoryProvider;
  }

  /**
   * Same as the constructor; the five providers map to the fields in order.
   */
  public static MembersInjector<VideosActivity> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<CountRequest> videoRepository,
      Provider<PageRequest> resourceCategoryProvider) {
    return new VideosActivity_MembersInjector(
        navigator, appContext, activityHelper, videoRepository, resourceCategoryProvider);
  }

  @Override
  public void injectMembers(VideosActivity instance) {
    // A null activity is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    // Each request is resolved at injection time; the activity later calls unsubscribe on both, so
    // both fields must be set.
    instance.videoRepository = videoRepository.get();
    instance.resourceCategoryProvider = resourceCategoryProvider.get();
  }
}
