/*
 * Loads brand pages and runs a brand search for a list view. resetPageParam creates pageParam if
 * needed and resets it to last id "0" with a limit of 10; it has to run before the first
 * loadBrands, because both loadBrands and showBrands use pageParam without a null check. Each page
 * received moves the last id to the id of that page's final brand, so the next loadBrands
 * continues after it. search stores the page number, cancels any running search and shows the
 * result string as a toast. detach cancels both requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PageListUseCase;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.BrandListView;

import javax.inject.Inject;

public class BrandListPresenter {
    private final PageListUseCase brandRepository;
    private final IntStringRequest searchRepository;

    private PageParam pageParam;
    /**
     * Last page number passed to search, exposed through getPage.
     */
    private int page;

    private BrandListView view;


    public int getPage() {
        return page;
    }

    public void setView(BrandListView view) {
        this.view = view;
    }

    @Inject
    public BrandListPresenter(PageListUseCase brandRepository, IntStringRequest searchRepository) {
        this.brandRepository = brandRepository;
        this.searchRepository = searchRepository;
    }

    public void resetPageParam() {
        if (pageParam == null) {
            pageParam = new PageParam();
        }
        pageParam.setLastId("0");
        pageParam.setLimit(10L);
    }

    public void loadBrands() {
        brandRepository.applyPageParam(pageParam);
        brandRepository.subscribe(new BrandPageSubscriber());
    }

    public void search(String text, int page) {
        this.page = page;
        // Cancelling first keeps only the newest query's subscriber attached to the search
        // request.
        searchRepository.unsubscribe();
        // Type code 5 is passed together with the search text.
        searchRepository.setTypeAndLabel(5, text);
        searchRepository.subscribe(new SearchSubscriber());
    }

    private class BrandPageSubscriber extends LoggingSubscriber<Pagination<Brand>> {

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        @Override
        public void onNext(Pagination<Brand> pagination) {
            showBrands(pagination);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        public void showBrands(Pagination<Brand> pagination) {
            // An empty or null list leaves the cursor unchanged, so the next load repeats the same
            // last id. Example: a page whose last brand has id "42" makes the next request start
            // from "42".
            if (pagination.list != null && pagination.list.size() > 0) {
                pageParam.setLastId(pagination.list.get(pagination.list.size() - 1).id);
            }
            view.showBrands(pagination);
        }
    }

    private class SearchSubscriber extends LoggingSubscriber<String> {
        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        @Override
        public void onNext(String s) {
            showSearchResult(s);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        public void showSearchResult(String s) {
            view.showToast(s);
        }
    }

    public void detach() {
        brandRepository.unsubscribe();
        searchRepository.unsubscribe();
    }


}
