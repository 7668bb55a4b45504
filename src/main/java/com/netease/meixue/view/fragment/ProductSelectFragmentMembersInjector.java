/*
 * Populates the injectable fields of a ProductSelectFragment from eight javax.inject Providers,
 * following Dagger's MembersInjector contract. The Providers arrive once, through create or the
 * constructor, and are held in final fields. Each later injectMembers call asks every Provider for
 * a value with get and writes it into a field of the fragment it is given. The fragment must
 * already exist, so its dependencies are set after construction instead of being passed to its
 * constructor.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ProductSearchPresenter;
import com.netease.meixue.search.SuggestionAdapter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectFragmentMembersInjector implements MembersInjector<ProductSelectFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<ProductSearchPresenter> presenter;

  private final Provider<SearchProductAdapter> adapter;

  private final Provider<SkuNoteMapper> productRepository;

  private final Provider<ProductMapper> searchRepository;

  private final Provider<SuggestionAdapter> searchHistory;

  public ProductSelectFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<ProductSearchPresenter> presenter,
      Provider<SearchProductAdapter> adapter,
      Provider<SkuNoteMapper> productRepository,
      Provider<ProductMapper> searchRepository,
      Provider<SuggestionAdapter> searchHistory) {
    // The asserts only run when the JVM has assertions enabled; with them off, a null Provider is
    // stored silently and first fails with a NullPointerException when injectMembers calls get on
    // it.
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
    assert productRepository != null;
    this.productRepository = productRepository;
    assert searchRepository != null;
    this.searchRepository = searchRepository;
    assert searchHistory != null;
    this.searchHistory = searchHistory;
  }

  public static MembersInjector<ProductSelectFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<ProductSearchPresenter> presenter,
      Provider<SearchProductAdapter> adapter,
      Provider<SkuNoteMapper> productRepository,
      Provider<ProductMapper> searchRepository,
      Provider<SuggestionAdapter> searchHistory) {
    return new ProductSelectFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter,
        productRepository,
        searchRepository,
        searchHistory);
  }

  @Override
  public void injectMembers(ProductSelectFragment instance) {
    // A null fragment is rejected before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    ((BaseTrackingFragment) instance).userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.presenter = presenter.get();
    instance.skuNoteAdapter = adapter.get();
    // Java resolves fields by static type, so this uncast userRepository write goes through
    // ProductSelectFragment's type, while the cast write above it goes through
    // BaseTrackingFragment's; the two are filled from different Providers.
    instance.userRepository = productRepository.get();
    instance.productRepository = searchRepository.get();
    // Writes happen in the order shown; if one get call throws, fields set before it keep their
    // new values and later ones stay untouched.
    instance.suggestPresenter = searchHistory.get();
  }
}
