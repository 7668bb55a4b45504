/*
 * Wires an EditRepoFragment with fourteen dependencies through Dagger's MembersInjector contract.
 * The constructor keeps one javax.inject provider per dependency. On each injectMembers call, the
 * account, navigator and login-interceptor values go into the BaseTrackingFragment fields. After
 * that come the presenter, the adapter, seven mappers, SharedPreferences and an RxBus on the
 * fragment itself. The provider field names do not describe their types, so the field-to-type
 * mapping is spelled out where the mappers are assigned.
 */
package com.netease.meixue.view.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.RepoEditAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapper2;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.presenter.RepoEditPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRepoFragmentInjector implements MembersInjector<EditRepoFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<RepoEditPresenter> helperProvider;

  private final Provider<RepoEditAdapter> adapterProvider;

  private final Provider<RepoMapper> noteServiceProvider;

  private final Provider<MediaMapper> repoServiceProvider;

  /**
   * Supplies ProductMapper2 values, which injectMembers assigns to summaryMapper.
   */
  private final Provider<ProductMapper2> brandServiceProvider;

  /**
   * Supplies ProductMapper values for the productMapper field.
   */
  private final Provider<ProductMapper> userServiceProvider;

  /**
   * Supplies SkuNoteMapper values for skuMapper.
   */
  private final Provider<SkuNoteMapper> tagServiceProvider;

  /**
   * Supplies TagMapper values for tagMapper.
   */
  private final Provider<TagMapper> uploadServiceProvider;

  /**
   * Supplies ImageTagMapper values for imageTagMapper.
   */
  private final Provider<ImageTagMapper> categoryServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> settingsProvider;

  /**
   * Stores each of the fourteen providers in the field of the same name. Swapping two arguments of
   * the same type would compile and silently change which field receives what. The asserts take
   * effect only with assertions enabled.
   */
  public EditRepoFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<RepoEditPresenter> helperProvider, Provider<RepoEditAdapter> adapterProvider, Provider<RepoMapper> noteServiceProvider, Provider<MediaMapper> repoServiceProvider, Provider<ProductMapper2> brandServiceProvider, Provider<ProductMapper> userServiceProvider, Provider<SkuNoteMapper> tagServiceProvider, Provider<TagMapper> uploadServiceProvider, Provider<ImageTagMapper> categoryServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<RxBus> settingsProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert noteServiceProvider != null;
    this.noteServiceProvider = noteServiceProvider;
    assert repoServiceProvider != null;
    this.repoServiceProvider = repoServiceProvider;
    assert brandServiceProvider != null;
    this.brandServiceProvider = brandServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert tagServiceProvider != null;
    this.tagServiceProvider = tagServiceProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert categoryServiceProvider != null;
    this.categoryServiceProvider = categoryServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory with the constructor's exact parameter list, forwarded one to one.
   */
  public static MembersInjector<EditRepoFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<RepoEditPresenter> helperProvider, Provider<RepoEditAdapter> adapterProvider, Provider<RepoMapper> noteServiceProvider, Provider<MediaMapper> repoServiceProvider, Provider<ProductMapper2> brandServiceProvider, Provider<ProductMapper> userServiceProvider, Provider<SkuNoteMapper> tagServiceProvider, Provider<TagMapper> uploadServiceProvider, Provider<ImageTagMapper> categoryServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<RxBus> settingsProvider) {
    return new EditRepoFragmentInjector(baseProvider, appDataProvider, utilsProvider, helperProvider, adapterProvider, noteServiceProvider, repoServiceProvider, brandServiceProvider, userServiceProvider, tagServiceProvider, uploadServiceProvider, categoryServiceProvider, preferencesProvider, settingsProvider);
  }

  /**
   * Base fields are set first through a BaseTrackingFragment cast, which makes the writes reach
   * that class's declarations. Each provider's get() is then called once, in field order.
   */
  @Override
  public void injectMembers(EditRepoFragment instance) {
    // A null target throws a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    instance.presenter = helperProvider.get();
    instance.adapter = adapterProvider.get();
    // RepoMapper from noteServiceProvider, then MediaMapper from repoServiceProvider.
    instance.repoMapper = noteServiceProvider.get();
    instance.mediaMapper = repoServiceProvider.get();
    // summaryMapper receives the ProductMapper2 instance, while productMapper on the next line
    // receives the ProductMapper.
    instance.summaryMapper = brandServiceProvider.get();
    instance.productMapper = userServiceProvider.get();
    // SkuNoteMapper, TagMapper and ImageTagMapper come from tagServiceProvider,
    // uploadServiceProvider and categoryServiceProvider respectively.
    instance.skuMapper = tagServiceProvider.get();
    instance.tagMapper = uploadServiceProvider.get();
    instance.imageTagMapper = categoryServiceProvider.get();
    // SharedPreferences goes to localSettings, and the RxBus goes to eventBus last.
    instance.localSettings = preferencesProvider.get();
    instance.eventBus = settingsProvider.get();
  }
}
