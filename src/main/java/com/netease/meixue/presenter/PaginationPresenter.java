/*
 * Loads a list page by page from a cached request and merges the pages into one Pagination that is
 * handed to a view. loadPage works out how many items are already held, the last held item and a
 * running offset, and passes them to the data source before subscribing. Each page that arrives is
 * merged by updatePagination and reported through onPageResult, and each error through
 * onPageError. An interceptor, when present, can swallow a page or an error first. setView has to
 * be called before any page or error arrives, because both callbacks use view without a null
 * check.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.CachedRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;

import java.util.ArrayList;

public abstract class PaginationPresenter<T> {

    /**
     * Drops the interceptor and unsubscribes the data source. The merged pagination and the offset
     * stay as they are until the next loadPage(true).
     */
    public void reset() {
        interceptor = null;
        if (getDataSource() != null) {
            getDataSource().unsubscribe();
        }
    }

    public interface PaginationView<T> {
        void onPageResult(Pagination<T> pagination, boolean hasNext, boolean reset);
        void onPageError(boolean showError, String msg, boolean reset);
    }

    private int pageSize = 20;
    private PaginationInterceptor interceptor;

    protected PaginationView<T> view;

    protected Pagination<T> pagination;

    /**
     * Rises by pageSize for each page delivered and returns to 0 on reset, so it counts pages
     * requested rather than items received. For example, with pageSize 20, two pages give 40 even
     * if the second page held only 5 items.
     */
    private long offset;

    protected Pagination<T> createPagination() {
        return new Pagination<>(new ArrayList<T>(), false);
    }

    public interface PaginationInterceptor<T> {
        /**
         * @return if intercept, onPageError and onPageResult will not be called.
         */
        boolean shouldIntercept(Pagination<T> pagination);

        boolean shouldIntercept(Throwable e);
    }

    public PaginationPresenter() {
        pagination = createPagination();
    }

    public abstract CachedRequest<T> getDataSource();

    public void setView(PaginationView<T> v) {
        this.view = v;
    }

    protected void onPageLoaded(Pagination<T> newPage, Pagination<T> updatedPagination) {

    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected Pagination<T> getPagination() {
        return pagination;
    }

    /**
     * On reset the held list is emptied first, so the new page replaces it. A null page ends the
     * list: hasNext becomes false, total becomes 0, and onPageLoaded is not called.
     */
    private void updatePagination(boolean reset, Pagination<T> pagination) {
        if (reset) {
            this.pagination.list.clear();
        }
        if (pagination == null) {
            this.pagination.hasNext = false;
            this.pagination.total = 0;
        } else {
            if (pagination.list != null && !pagination.list.isEmpty()) {
                this.pagination.list.addAll(pagination.list);
            }
            this.pagination.hasNext = pagination.hasNext;
            this.pagination.total = pagination.total;
            onPageLoaded(pagination, this.pagination);
        }
    }

    private boolean hasData() {
        return pagination != null && pagination.list != null && !pagination
            .list.isEmpty();
    }

    public void loadPage(final boolean reset) {
        if (getDataSource() != null) {
            getDataSource().unsubscribe();
            if (pagination.list == null) {
                pagination.list = new ArrayList<>();
            }
            // skip is the number of items already held, or 0 on reset. For example, with 45 items
            // held, skip is 45 and last is the item at index 44. With no items held, last stays
            // null.
            int skip = pagination.list.size();
            if (reset) {
                skip = 0;
            }

            T last = null;
            if (!reset && skip != 0) {
                last = pagination.list.get(skip - 1);
            }
            if (reset) {
                offset = 0;
            }
            getDataSource().setCachedValue(last, skip, pageSize, offset);
            getDataSource().subscribe(new LoggingSubscriber<Pagination<T>>() {
                @Override
                public void onNext(Pagination<T> page) {
                    // An intercepted page is dropped entirely: the list, the offset and the view
                    // are all left unchanged.
                    if (interceptor != null && interceptor.shouldIntercept(page)) {
                        return;
                    }
                    updatePagination(reset, page);
                    offset += pageSize;
                    view.onPageResult(pagination, pagination.hasNext, reset);
                }

                @Override
                public void onError(Throwable e) {
                    if (interceptor == null || !interceptor.shouldIntercept(e)) {
                        // showError is true only when no items are held, so an error on a later
                        // page keeps the list already shown.
                        view.onPageError(!hasData(), e.getMessage(), reset);
                    }
                }
            });
        }
    }
}
