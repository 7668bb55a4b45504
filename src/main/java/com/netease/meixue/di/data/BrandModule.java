/*
 * Supplies brand-screen request and use-case objects to the Dagger graph. Each one is built from
 * the shared TaskExecutor, SchedulerProvider and BrandService and is then bound to the single
 * source id this module was constructed with. A caller creates the module with that id before it
 * builds its component. Every provider method reads the same field, so all objects from one module
 * instance target the same id, and each call constructs a new object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.brand.request.BrandContentRequest;
import com.netease.meixue.brand.request.BrandPagedRequest;
import com.netease.meixue.brand.request.BrandProductsRequest;
import com.netease.meixue.brand.request.BrandReposRequest;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.g.product.ProductDetailUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * 品牌
 */
@Module
public class BrandModule {
    private final String sourceId;

    public BrandModule(String sourceId) {
        this.sourceId = sourceId;
    }

    @Provides
    ProductDetailUseCase provideDataGroup(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, BrandService brandService) {
        ProductDetailUseCase productDetailUseCase = new ProductDetailUseCase(taskExecutor, schedulerProvider, brandService);
        // The id is set before the object is returned, so injected consumers receive it already
        // configured.
        productDetailUseCase.setProductId(sourceId);
        return productDetailUseCase;
    }

    @Provides
    BrandPagedRequest provideBrandSearch(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, BrandService brandService) {
        BrandPagedRequest brandPagedRequest = new BrandPagedRequest(taskExecutor, schedulerProvider, brandService);
        brandPagedRequest.setBrandId(sourceId);
        return brandPagedRequest;
    }

    @Provides
    BrandProductsRequest provideBrandList(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, BrandService brandService) {
        BrandProductsRequest brandProductsRequest = new BrandProductsRequest(taskExecutor, schedulerProvider, brandService);
        // The same literal arguments "0" and 20 are passed by all three setParams calls in this
        // module. Editing one method changes only that binding.
        brandProductsRequest.setParams(sourceId, "0", 20);
        return brandProductsRequest;
    }

    @Provides
    BrandReposRequest provideBrandProduct(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, BrandService brandService) {
        BrandReposRequest brandReposRequest = new BrandReposRequest(taskExecutor, schedulerProvider, brandService);
        brandReposRequest.setParams(sourceId, "0", 20);
        return brandReposRequest;
    }

    @Provides
    BrandContentRequest provideBrandDetail(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, BrandService brandService) {
        BrandContentRequest brandContentRequest = new BrandContentRequest(taskExecutor, schedulerProvider, brandService);
        brandContentRequest.setParams(sourceId, "0", 20);
        return brandContentRequest;
    }
}
