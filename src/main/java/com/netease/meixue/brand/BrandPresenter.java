/*
 * Loads a brand's detail and handles follow, unfollow and share for a BrandDetailView. loadBrand
 * subscribes to the product-detail use case, and the id held there also serves as the brand id for
 * the follow and unfollow requests. Each request reports back through its own subscriber, which
 * checks the view for null, so results that arrive after detachView are dropped. The loaded brand
 * is cached for the share text provider. detachView unsubscribes all three requests, clears the
 * view and releases the share manager.
 */
package com.netease.meixue.brand;

import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.brand.view.BrandDetailView;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.product.ProductDetailUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import javax.inject.Inject;

public class BrandPresenter {
  @Inject ProductDetailUseCase brandApi;
  @Inject PagedCursorRequest followApi;
  @Inject IntStringRequest collectApi;
  @Inject AccountManager accountManager;
  @Inject LoginInterceptor validator;
  @Inject ShareManager shareManager;
  /**
   * Set only when a brand loads while a view is attached. It stays null until then, and the share
   * callbacks handle that case.
   */
  private Brand brand;

  BrandDetailView view;

  /**
   * Builds the share title and subtitle from the cached brand, with fallbacks when no brand or
   * context is available.
   */
  private ShareTextProvider shareCallback = new ShareTextProvider() {

    @Override
    public String getShareTitle(String thirdId, int type) {
      if (getActivityContext() == null || brand == null) {
        return null;
      }

      // A mainName of 0 puts zhName first. For example, zhName "A" and enName "B" give "A B", and
      // any other mainName gives "B A".
      return String.format("%s %s", brand.mainName == 0 ? brand.zhName : brand.enName, brand.mainName == 0 ? brand.enName : brand.zhName);
    }

    @Override
    public String getShareSubTitle(String thirdId, int type) {
      if (getActivityContext() == null) {
        return null;
      }

      // A missing brand or an empty detail falls back to the default share description string.
      if (brand == null || TextUtils.isEmpty(brand.detail)) {
        return getActivityContext().getString(R.string.default_share_desc);
      }

      return brand.detail;
    }
  };

  @Inject public BrandPresenter() {

  }

  public void attachView(BrandDetailView view) {
    this.view = view;
  }

  public void detachView() {
    // Cancels all three requests; any callback still delivered afterwards sees a null view and
    // does nothing.
    brandApi.unsubscribe();
    followApi.unsubscribe();
    collectApi.unsubscribe();
    view = null;
    shareManager.release();
  }

  public void loadBrand() {
    brandApi.subscribe(new BrandDetailSubscriber());
  }

  public void follow() {
    // view.getContext() needs an attached view. A true result from the interceptor ends the call
    // before any request is made.
    if (validator.interceptIfNotLoggedIn(view.getContext())) {
      return;
    }

    // The follow request is keyed by the id held in the detail use case, with the same fixed type
    // value that unfollow passes.
    followApi.update(5, brandApi.getProductId());
    followApi.subscribe(new BrandActionSubscriber());
  }

  public void unfollow() {
    if (validator.interceptIfNotLoggedIn(view.getContext())) {
      return;
    }

    collectApi.setTypeAndLabel(5, brandApi.getProductId());
    collectApi.subscribe(new BrandStringSubscriber());
  }

  public String getBrandId() {
    return brandApi.getProductId();
  }

  private class BrandDetailSubscriber extends LoggingSubscriber{
    @Override
    public void onNext(Object o) {
      onBrandLoaded((Brand)o);
    }

    @Override
    public void onError(Throwable e) {
      if (view != null) {
        view.showError(e);
      }
    }

    public void onBrandLoaded(Brand brand) {
      if (view != null) {
        // The brand is cached only while a view is attached, so a result after detachView leaves
        // the share text on its fallbacks.
        BrandPresenter.this.brand = brand;
        view.showBrand(brand);
      }
    }
  }

  private class BrandActionSubscriber extends LoggingSubscriber {
    @Override
    public void onNext(Object o) {
      onSuccess((String)o);
    }

    @Override
    public void onError(Throwable e) {
      if (view != null) {
        view.showFollowError(e);
      }
    }

    public void onSuccess(String code) {
      if (view != null) {
        view.showLoading();
      }
    }
  }

  private class BrandStringSubscriber extends LoggingSubscriber {
    @Override
    public void onNext(Object o) {
      onSuccess((String)o);
    }

    @Override
    public void onError(Throwable e) {
      if (view != null) {
        view.showLoadError(e);
      }
    }

    public void onSuccess(String code) {
      if (view != null) {
        view.hideLoading();
      }
    }
  }

  private Context getActivityContext() {
    // Returns null once detached, which makes both share callbacks return null.
    return view == null ? null : view.getContext();
  }

  public void share(BaseTrackingFragment fragment, ShareInfoMap shareInfoMap) {
    // Builds the share payload from the fragment's activity and page id, with shareCallback
    // supplying the title and subtitle from the cached brand.
    ShareData data = new ShareBuilder(fragment.getActivity())
            .setShareInfoMap(shareInfoMap)
            .setCallback(shareCallback)
            .setPageName(fragment.getPageId())
            .setReferer("OnshareBrand")
            .build();

    shareManager.show(data, fragment.getFragmentManager());
  }
}
