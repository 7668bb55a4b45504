/*
 * Presenter for product search that drives several request objects and forwards each result to a
 * ProductListView. Keyword suggestions go through SearchSuggestUseCase and product result pages
 * through SearchListUseCase, whose offset each page callback advances. Selector and tag lookups
 * use two request objects, and categories, options and cache clearing use ProductService. setView
 * must be called before any load, since every callback writes to view. The request-object methods
 * unsubscribe the previous call on the same object before subscribing, while the ProductService
 * subscriptions are neither kept nor cancelled here.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.product.ReviewListRequest;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;
import com.netease.meixue.view.ProductListView;

import java.util.List;

import javax.inject.Inject;

public class ProductSearchPresenter {
    /**
     * Held only for callers through setProduct and getProduct.
     */
    ProductSummary product;
    private final String tag = ProductSearchPresenter.class.getSimpleName();
    private final SearchListUseCase summaryRepo;
    private final SingleKeyRequest noteRepo;
    private final ReviewListRequest brandRepo;
    private final SearchSuggestUseCase skuRepo;
    private final ProductService favoriteRepo;

    private ProductListView view;

    @Inject
    public ProductSearchPresenter(SearchListUseCase summaryRepo, SingleKeyRequest noteRepo, ReviewListRequest brandRepo, SearchSuggestUseCase skuRepo, ProductService favoriteRepo) {
        this.summaryRepo = summaryRepo;
        this.noteRepo = noteRepo;
        this.brandRepo = brandRepo;
        this.skuRepo = skuRepo;
        this.favoriteRepo = favoriteRepo;
    }

    /**
     * The previous suggestion request is cancelled even when the new keyword is blank. A keyword
     * that is empty or only whitespace, such as "  ", starts no request and sends nothing to the
     * view.
     */
    public void searchSkus(String keyword, String categoryInfo) {
        skuRepo.unsubscribe();
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
            skuRepo.setKeyword(keyword);
            skuRepo.setTag(categoryInfo);
            skuRepo.subscribe(new SearchHistoryCallback());
        }
    }

    /**
     * Stops the list, tag and selector requests. The suggestion request and the ProductService
     * calls are not touched.
     */
    public void cancelRequests() {
        summaryRepo.unsubscribe();
        brandRepo.unsubscribe();
        noteRepo.unsubscribe();
    }

    /**
     * An empty keyword does nothing, not even a cancel. Otherwise a new search starts, and
     * SearchResultCallback shows the first page and adds the number of returned items to the
     * offset through increaseOffset.
     */
    public void loadProducts(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            summaryRepo.unsubscribe();
            summaryRepo.setKeyword(keyword);
            summaryRepo.setSearchParams(keyword, null, null, 0L, 10L);
            summaryRepo.subscribe(new SearchResultCallback());
        }
    }

    /**
     * Reuses whatever keyword and parameters summaryRepo already holds, so it depends on an
     * earlier loadProducts. Each page's item count is added to the offset, so two pages of 10 add
     * 20, and results are appended in the view.
     */
    public void loadList() {
        summaryRepo.unsubscribe();
        summaryRepo.subscribe(new SearchListCallback());
    }

    /**
     * An empty tag starts nothing and leaves any running selector request alive. A failure shows
     * error_search_fail through showCount.
     */
    public void loadSkuSelector(final String tag) {
        if (!TextUtils.isEmpty(tag)) {
            noteRepo.unsubscribe();
            noteRepo.setKey(tag);
            noteRepo.subscribe(new SearchSkuCallback());
        }
    }

    /**
     * brandId goes to setName and brandName to setType. On error the view gets null tags, so
     * showTags has to accept null.
     */
    public void loadTags(String brandId, String brandName) {
        brandRepo.unsubscribe();
        brandRepo.setName(brandId);
        brandRepo.setType(brandName);
        brandRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object obj) {
                handleTags((List<String>) obj);
            }

            public void handleTags(List<String> result) {
                view.showTags(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showTags(null);
            }
        });
    }

    /**
     * Category results reach the view through showBrands, by way of SearchTagsCallback.
     */
    public void loadFavorites() {
        favoriteRepo.getProductCategories().subscribe(new SearchTagsCallback());
    }

    /**
     * Option results for the brand reach the view through showCategories, by way of
     * SearchBrandCallback. An empty brand starts nothing.
     */
    public void loadByBrand(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            favoriteRepo.getProductOptions(brand).subscribe(new SearchBrandCallback());
        }
    }

    /**
     * The view switches to its empty state as soon as the subscription starts, before the cache
     * call finishes. The completion value is ignored.
     */
    public void loadHistory() {
        favoriteRepo.clearProductCache().subscribe(new SearchStartCallback());
    }

    public void setView(ProductListView view) {
        this.view = view;
    }

    public void setProduct(ProductSummary product) {
        this.product = product;
    }

    public ProductSummary getProduct() {
        return product;
    }

    private class SearchStartCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleResult((Void)obj);
        }

        public void handleResult(Void result) {
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showEmptyState();
        }
    }

    private class SearchBrandCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleCategories((List<String>) obj);
        }

        public void handleCategories(List<String> result) {
            view.showCategories(result);
        }
    }

    private class SearchTagsCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleBrands((List<String>) obj);
        }

        public void handleBrands(List<String> result) {
            view.showBrands(result);
        }
    }

    private class SearchSkuCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleSelector((SkuNoteSelector) obj);
        }

        public void handleSelector(SkuNoteSelector result) {
            view.showSkuSelector(result);
        }

        @Override
        public void onError(Throwable e) {
            view.showCount(R.string.error_search_fail);
        }
    }

    private class SearchListCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleList((Pagination<ProductSummary>) obj);
        }

        public void handleList(Pagination<ProductSummary> result) {
            // A null result or list counts as zero, so the offset stays where it was, but the view
            // is still handed the result.
            summaryRepo.increaseOffset(result != null && result.list != null ? result.list.size() : 0);
            view.appendProducts(result);
        }

        @Override
        public void onError(Throwable e) {
            view.showCount(R.string.error_search_fail);
        }
    }

    private class SearchResultCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleResult((Pagination<ProductSummary>) obj);
        }

        public void handleResult(Pagination<ProductSummary> result) {
            // Same offset rule as in SearchListCallback, but the page goes to showProducts instead
            // of appendProducts.
            summaryRepo.increaseOffset(result != null && result.list != null ? result.list.size() : 0);
            view.showProducts(result);
        }

        @Override
        public void onError(Throwable e) {
            view.showCount(R.string.error_search_fail);
        }
    }

    private class SearchHistoryCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object obj) {
            handleHistory((Pagination<String>) obj);
        }

        public void handleHistory(Pagination<String> result) {
            view.showFilters(result.list);
        }

        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onError(Throwable e) {
            // The raw error message is shown as a banner, whatever its content.
            view.showBanner(e.getMessage());
        }
    }
}
