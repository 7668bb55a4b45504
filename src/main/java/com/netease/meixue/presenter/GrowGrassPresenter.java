/*
 * Loads a paged list of product summaries, twenty at a time, and hands each page to a view. Add
 * and remove actions on single items go to an injected use case. The view must be attached with
 * setCallback before any load, because page results and errors are delivered to it. Paging state
 * is one cursor string: loadFirstPage resets it to "0", each non-empty page moves it to the last
 * item's page unit id, and loadNextPage requests from there. onDestroy clears the use case and
 * unsubscribes the item request.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.product.ItemRequestWithId;
import com.netease.meixue.view.BaseView;

import javax.inject.Inject;

/**
 * 种草推荐单品列表
 */

public class GrowGrassPresenter {

    // -------- params --------
    private String lastId;

    @Inject
    public GrowGrassPresenter(ItemRequestWithId repository, com.netease.meixue.presenter.action.GrowGrassPresenter useCase) {
        this.repository = repository;
        this.useCase = useCase;
    }

    // -------- view callback --------
    private GrowGrassListView callback;
    /**
     * Stores the view and registers the same object with the use case as both listener and host,
     * so item actions report back to the screen that shows the list.
     */
    public void setCallback(GrowGrassListView callback) {
        this.callback = callback;
        useCase.setListener(callback);
        useCase.setHost(callback);
    }

    // -------- repository --------
    private final ItemRequestWithId repository;

    // --------- action useCase --------
    private final com.netease.meixue.presenter.action.GrowGrassPresenter useCase;

    /**
     * The view is also a click listener for GrowGrassSummary, which lets setCallback hand it to
     * the use case as its listener.
     */
    public interface GrowGrassListView extends BaseView, com.netease.meixue.presenter.action.BaseClickPresenter.ClickListener<GrowGrassSummary> {
        void showProducts(Pagination<ProductSummary> productSummaryPagination);
    }

    public void onDestroy() {
        useCase.clear();
        repository.unsubscribe();
    }

    public void loadFirstPage() {
        // The earlier subscription is dropped before the cursor is reset to "0", so that the new
        // parameters and subscriber replace the previous request.
        repository.unsubscribe();
        lastId = "0";
        repository.setParams(lastId, 20L);
        repository.subscribe(new ProductListCallback());
    }

    /**
     * Continues from the cursor left by the last non-empty page. For example, if that page ended
     * with page unit id 345, the request parameters are ("345", 20).
     */
    public void loadNextPage() {
        repository.unsubscribe();
        repository.setParams(lastId, 20L);
        repository.subscribe(new ProductListCallback());
    }

    /**
     * Forwards the entity id, type and list position to the use case. Its remaining arguments are
     * fixed to null, 0 and null.
     */
    public void addToGrowGrass(String entityId, String entityType, int position) {
        useCase.growGrassWithPosition(null, entityId, entityType, 0, null, position);
    }

    public void updateGrowGrass(String entityId, String entityType, int position) {
        useCase.removeGrassWithPosition(entityId, entityType, position);
    }

    private class ProductListCallback extends LoggingSubscriber<Pagination<ProductSummary>> {
        @Override
        public void onNext(Pagination<ProductSummary> summaryPagination) {
            showProducts(summaryPagination);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Errors go straight to the view's showError, so setCallback must have been called
            // before the request fails.
            callback.showError(e);
        }

        /**
         * Shows the page before moving the cursor. A null page or an empty list leaves lastId as
         * it was, so the next loadNextPage repeats the same cursor.
         */
        public void showProducts(Pagination<ProductSummary> summaryPagination) {
            callback.showProducts(summaryPagination);
            if (summaryPagination != null && summaryPagination.list != null && summaryPagination.list.size() > 0) {
                lastId = String.valueOf(summaryPagination.list.get(summaryPagination.list.size() - 1).getPageUnitId());
            }

        }
    }
}
