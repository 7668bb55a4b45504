/*
 * Base controller for paged lists. setPage clears the models, lets the subclass add rows through
 * buildPageModels when the page has items, then adds or removes the loading row and calls
 * notifyModelsChanged so that diffing computes the change.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.utils.RxBus;

public abstract class PaginationController<T> extends EpoxyAdapter {

    protected RxBus rxBus;
    protected EndlessScrollController callback;

    public PaginationController(RxBus rxBus, EndlessScrollController callback) {
        enableDiffing();
        this.rxBus = rxBus;
        this.callback = callback;
    }

    public void setPage(Pagination<T> page, boolean hasNext) {
        models.clear();
        // buildPageModels is skipped for a null page, a null list or an empty list, so
        // implementations are called only with at least one item.
        if (page != null && page.list != null && !page.list.isEmpty()) {
            buildPageModels(page);
        }
        if (hasNext) {
            callback.appendLoadingModel(models);
        } else {
            callback.removeLoadingModel(models);
        }
        notifyModelsChanged();
    }

    /**
     * Implementations add rows to models; setPage then handles the loading row and the
     * notification.
     */
    public abstract void buildPageModels(Pagination<T> page);
}
