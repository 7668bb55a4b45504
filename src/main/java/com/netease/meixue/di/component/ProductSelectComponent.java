/*
 * Injects the product-select fragment from UseCaseModule and DataModule (not their numbered
 * variants), plus AppComponent's exposed bindings.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.view.fragment.ProductSelectFragment;

import dagger.Component;

@Component(modules = {UseCaseModule.class, DataModule.class}, dependencies = AppComponent.class)
public interface ProductSelectComponent {
    void inject(ProductSelectFragment productSelectFragment);
}
