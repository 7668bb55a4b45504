/*
 * Injects nine dependencies into an EditAnswerActivity: the navigator, account manager and login
 * interceptor, plus Android SharedPreferences, an AnswerPresenter, a NoteMediaController and three
 * mappers for products, SKU notes and media. The nine providers are fixed at construction, and
 * each injectMembers call asks every provider for a value exactly once and writes it to the
 * corresponding activity field. No other state is kept, so the same injector instance can serve
 * more than one activity.
 */
package com.netease.meixue.view.activity;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.controllers.NoteMediaController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.presenter.AnswerPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAnswerActivityMembersInjector implements MembersInjector<EditAnswerActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<AnswerPresenter> presenterProvider;
  /**
   * Supplies the NoteMediaController assigned to the activity's mediaAdapter field.
   */
  private final Provider<NoteMediaController> adapterHelperProvider;
  /**
   * The three mapper providers from here on are paired by type: ProductMapper feeds
   * productConverter, SkuNoteMapper feeds skuConverter and MediaMapper feeds mediaConverter.
   */
  private final Provider<ProductMapper> editTagHelperProvider;
  private final Provider<SkuNoteMapper> tagSearchHelperProvider;
  private final Provider<MediaMapper> tagSuggestHelperProvider;

  /**
   * All nine parameter types differ, so a caller that swaps two arguments gets a compile error
   * instead of a mis-wired activity.
   */
  public EditAnswerActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnswerPresenter> presenterProvider,
      Provider<NoteMediaController> adapterHelperProvider,
      Provider<ProductMapper> editTagHelperProvider,
      Provider<SkuNoteMapper> tagSearchHelperProvider,
      Provider<MediaMapper> tagSuggestHelperProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterHelperProvider != null;
    this.adapterHelperProvider = adapterHelperProvider;
    assert editTagHelperProvider != null;
    this.editTagHelperProvider = editTagHelperProvider;
    assert tagSearchHelperProvider != null;
    this.tagSearchHelperProvider = tagSearchHelperProvider;
    assert tagSuggestHelperProvider != null;
    this.tagSuggestHelperProvider = tagSuggestHelperProvider;
  }

  /**
   * Forwards all nine providers unchanged to the constructor. Adding a dependency means updating
   * the fields, both parameter lists and injectMembers together.
   */
  public static MembersInjector<EditAnswerActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnswerPresenter> presenterProvider,
      Provider<NoteMediaController> adapterHelperProvider,
      Provider<ProductMapper> editTagHelperProvider,
      Provider<SkuNoteMapper> tagSearchHelperProvider,
      Provider<MediaMapper> tagSuggestHelperProvider) {  
      return new EditAnswerActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, sharedPreferencesProvider, presenterProvider, adapterHelperProvider, editTagHelperProvider, tagSearchHelperProvider, tagSuggestHelperProvider);
  }

  @Override
  public void injectMembers(EditAnswerActivity instance) {  
    // Throwing before any get call keeps a null argument from triggering any provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The SharedPreferences value is stored as localSettings; which preferences it holds is
    // decided by whatever binds the provider.
    instance.localSettings = sharedPreferencesProvider.get();
    instance.answerPresenter = presenterProvider.get();
    instance.mediaAdapter = adapterHelperProvider.get();
    instance.productConverter = editTagHelperProvider.get();
    instance.skuConverter = tagSearchHelperProvider.get();
    instance.mediaConverter = tagSuggestHelperProvider.get();
  }
}
