/*
 * Loads a brand's products in two steps and passes the results to an optional view. loadFirstPage
 * runs the products request and shows its result, then, once that request ends with either success
 * or error, starts the paged request. The paged request appends results and finally tells the view
 * to show its empty state. The view is checked for null before each call, so results arriving with
 * no view set are dropped.
 */
package com.netease.meixue.brand;

import com.netease.meixue.brand.request.BrandPagedRequest;
import com.netease.meixue.brand.request.BrandProductsRequest;
import com.netease.meixue.brand.view.BrandProductView;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;

import javax.inject.Inject;

public class BrandProductsPresenter {

    @Inject
    BrandProductsRequest productsRequest;

    @Inject
    BrandPagedRequest pagedRequest;

    /**
     * Set through setView; may be null.
     */
    BrandProductView view;

    @Inject
    public BrandProductsPresenter() {

    }

    public String getBrandId() {
        return productsRequest.getBrandId();
    }

    public void setView(BrandProductView view) {
        this.view = view;
    }

    public void loadFirstPage() {
        // Whether the first request succeeds or fails, the paged list is loaded afterwards
        productsRequest.subscribe(new rx.Subscriber() {
            @Override
            public void onNext(Object model) {
                showFirstPage((Pagination<Product>) model);
            }

            @Override
            public void onCompleted() {
                // RxJava delivers only one of onCompleted or onError, so the paged load starts
                // once per first-page subscription. "0" is passed as the sort value with a page
                // size of 20.
                loadPage("0", 20);
            }

            @Override
            public void onError(Throwable e) {
                loadPage("0", 20);
            }

            public void showFirstPage(Pagination<Product> model) {
                if (view != null) {
                    view.showProducts(model);
                }
            }
        });
    }

    public void loadPage(String sortBy, int pageSize) {
        // Reuses the brand id already held by pagedRequest, so that id must be set before this
        // call or the request runs with a null id.
        pagedRequest.setParams(pagedRequest.getBrandId(), sortBy, pageSize);
        pagedRequest.subscribe(new rx.Subscriber() {
            @Override
            public void onNext(Object model) {
                appendPage((Pagination<Product>) model);
            }

            @Override
            public void onCompleted() {
                // Runs after the paged results have gone through onNext, so showEmpty comes after
                // showMoreProducts on success and also on error.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            public void appendPage(Pagination<Product> model) {
                if (view != null) {
                    view.showMoreProducts(model);
                }
            }
        });
    }

    private void hideLoading() {
        if (view != null) {
            view.showEmpty();
        }
    }
}
