/*
 * Injects the brand screens: the new-products and repos activities, and the content, products and
 * details fragments. Bindings come from ActivityModule, BrandModule and AppComponent's exposed
 * methods.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.brand.BrandContentFragment;
import com.netease.meixue.brand.BrandNewProductsActivity;
import com.netease.meixue.brand.BrandProductsFragment;
import com.netease.meixue.brand.BrandReposActivity;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.view.fragment.BrandDetailsFragment;

import dagger.Component;

@Component(modules = {ActivityModule.class, BrandModule.class}, dependencies = AppComponent.class)
public interface BrandComponent {

    void inject(BrandNewProductsActivity activity);

    void inject(BrandContentFragment brandContentFragment);

    void inject(BrandProductsFragment brandProductsFragment);

    // BrandDetailsFragment sits in the shared fragment package rather than the brand package, yet
    // draws on the same BrandModule bindings.
    void inject(BrandDetailsFragment brandDetailsFragment);

    void inject(BrandReposActivity brandReposActivity);
}
