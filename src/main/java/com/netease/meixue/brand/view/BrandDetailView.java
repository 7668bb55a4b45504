/*
 * Contract for a brand detail screen: show or hide loading, report load, follow and other errors,
 * render a Brand, and supply its Context.
 */
package com.netease.meixue.brand.view;

import android.content.Context;

import com.netease.meixue.data.model.Brand;

public interface BrandDetailView {
    void showLoadError(Throwable throwable);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();

    Context getContext();

    void showFollowError(Throwable throwable);

    void showBrand(Brand brand);

}
