/*
 * Fills the six injected fields of a BrandPresenter from matching providers: the product-detail
 * use case, the paged-cursor and int-string requests, the account manager, the login interceptor
 * and the share manager. create and the constructor take the providers in the same order.
 * injectMembers reads each provider afresh per call, so one injector can be reused across
 * presenter instances.
 */
package com.netease.meixue.brand;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.product.ProductDetailUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPresenter_MembersInjector implements MembersInjector<BrandPresenter> {
  private final Provider<ProductDetailUseCase> brandApiProvider;

  private final Provider<PagedCursorRequest> followApiProvider;

  private final Provider<IntStringRequest> collectApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> validatorProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public BrandPresenter_MembersInjector(
      Provider<ProductDetailUseCase> brandApiProvider, 
      Provider<PagedCursorRequest> followApiProvider, 
      Provider<IntStringRequest> collectApiProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<LoginInterceptor> validatorProvider, 
      Provider<ShareManager> shareManagerProvider) {  
    // Each assert guards one provider, but only when assertions are enabled. With them off, a null
    // provider fails later as a NullPointerException in injectMembers.
    assert brandApiProvider != null;
    this.brandApiProvider = brandApiProvider;  
    assert followApiProvider != null;
    this.followApiProvider = followApiProvider;  
    assert collectApiProvider != null;
    this.collectApiProvider = collectApiProvider;  
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;  
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;  
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  /**
   * A static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BrandPresenter> create(
      Provider<ProductDetailUseCase> brandApiProvider, 
      Provider<PagedCursorRequest> followApiProvider, 
      Provider<IntStringRequest> collectApiProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<LoginInterceptor> validatorProvider, 
      Provider<ShareManager> shareManagerProvider) {  
    return new BrandPresenter_MembersInjector(brandApiProvider, followApiProvider, collectApiProvider, accountManagerProvider, validatorProvider, shareManagerProvider);
  }

  @Override
  public void injectMembers(BrandPresenter instance) {
    // A null presenter is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All six fields must be set before the presenter is used, because loadBrand, follow, unfollow
    // and detachView dereference them directly.
    instance.brandApi = brandApiProvider.get();
    instance.followApi = followApiProvider.get();
    instance.collectApi = collectApiProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.validator = validatorProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
