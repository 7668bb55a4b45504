/*
 * Runs a brand search followed by a product search for the same query. searchBrands stores the
 * query and filters and requests brand summaries from the paged use case. When that request
 * completes or fails, BrandSummarySubscriber starts a product search with the same query and
 * filters, at offset 0 with a page size of 10. loadBrands re-queries brands with the stored query
 * under setPaging(3, 17). loadProducts resubscribes the product use case, whose offset grows with
 * each product page received. Each request first unsubscribes the earlier one on the same use
 * case, and detach cancels both.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchPagedUseCase;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.view.SearchResultView;

import java.util.List;

import javax.inject.Inject;

public class BrandSearchPresenter {
    private final SearchPagedUseCase brandSearchRepo;
    private final SearchListUseCase productSearchRepo;

    private SearchResultView view;

    /**
     * Set only by searchBrands with a non-empty query, so loadBrands does nothing before the first
     * such call.
     */
    private String query;
    /**
     * Package-private filters stored by searchBrands and reused by searchProducts, so product
     * results use the same filters as the brand request.
     */
    List<String> tagFilter;
    String brandFilter;

    @Inject
    public BrandSearchPresenter(SearchPagedUseCase brandSearchRepo, SearchListUseCase productSearchRepo) {
        this.brandSearchRepo = brandSearchRepo;
        this.productSearchRepo = productSearchRepo;
    }

    public void detach() {
        productSearchRepo.unsubscribe();
        brandSearchRepo.unsubscribe();
    }

    /**
     * Only the brand summary subscriber calls this, so a product search always follows a brand
     * summary request; an empty query sends nothing.
     */
    private void searchProducts(String query) {
        if (!TextUtils.isEmpty(query)) {
            productSearchRepo.unsubscribe();
            // Each new product search starts at offset 0 with a page of 10; later pages rely on
            // the offset that onProductsLoaded advances.
            productSearchRepo.setSearchParams(query, tagFilter, brandFilter, 0L, 10L);
            productSearchRepo.subscribe(new BrandProductSubscriber());
        }
    }

    /**
     * No query check: it resubscribes with the parameters and offset the use case already holds,
     * so it must follow a product search that set them.
     */
    public void loadProducts() {
        productSearchRepo.unsubscribe();
        productSearchRepo.subscribe(new BrandProductSubscriber());
    }

    /**
     * With an empty query nothing is stored or sent, and the previous query and filters stay in
     * place for loadBrands and the product search.
     */
    public void searchBrands(String query, List<String> tagFilter, String brandFilter, int category) {
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query)) {
            this.query = query;
            this.brandFilter = brandFilter;
            this.tagFilter = tagFilter;
            // Dropping the earlier brand subscriber first keeps a stale response from also
            // starting a product search.
            brandSearchRepo.unsubscribe();
            brandSearchRepo.setSearchParams(query, tagFilter, brandFilter, category, 3L);
            brandSearchRepo.subscribe(new BrandSummarySubscriber());
        }

    }

    public void loadBrands() {
        if (!TextUtils.isEmpty(query)) {
            brandSearchRepo.unsubscribe();
            brandSearchRepo.setPaging(3, 17);
            brandSearchRepo.subscribe(new BrandSubscriber());
        }
    }

    public void setView(SearchResultView view) {
        this.view = view;
    }

    private class BrandProductSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onProductsLoaded((SearchPagination<ProductSummary>) o);
        }

        public void onProductsLoaded(SearchPagination<ProductSummary> products) {
            // The offset grows by the number of items received, and a null list adds 0; after a
            // first page of 10 the next loadProducts continues from offset 10.
            productSearchRepo.increaseOffset(products.list == null ? 0L : products.list.size());
            view.showProductResults(products);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.getMessageArg();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.showSearchError(e);
        }

    }

    // Product search runs after the brand summary request finishes, whether it succeeds or fails
    private class BrandSummarySubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onBrandSummariesLoaded((SearchPagination<BrandSummaryEntity>) o);
        }

        public void onBrandSummariesLoaded(SearchPagination<BrandSummaryEntity> brands) {
            view.showBrandEntityResults(brands);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Completion and failure both lead to the product search, so products still load when
            // the brand summary request fails.
            searchProducts(query);

        }

        @Override
        public void onError(Throwable e) {
            searchProducts(query);
        }
    }

    private class BrandSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onBrandsLoaded((SearchPagination<BrandSummary>) o);
        }

        public void onBrandsLoaded(SearchPagination<BrandSummary> brands) {
            view.showBrandResults(brands);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // A paged brand failure shows only a failure string resource; the throwable is not
            // passed to the view.
            view.showResultCount(R.string.error_search_brand_fail);
        }
    }
}
