/*
 * Loads pages of evaluation items for a list screen and keeps every loaded item, so the next
 * request can resume after the last one. loadItems gives the injected search use case a keyword, a
 * category, a cursor and a page size of 20, then subscribes. The callback merges the page into
 * items and reports to the view set by setView, which must be set before a page arrives. onDestroy
 * unsubscribes and drops the list.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.search.SearchUseCase;
import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.data.model.EvaluationPagination;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EvaluationListPresenter {

    @Inject
    SearchUseCase evalRepo;

    private EvaluationListView view;

    /**
     * Items from every page loaded so far, in order; the last element's id is the paging cursor.
     */
    private List<EvalItem> items = new ArrayList<>();

    @Inject
    public EvaluationListPresenter() {

    }

    public void setView(EvaluationListView v) {
        view = v;
    }

    public void onDestroy() {
        evalRepo.unsubscribe();
        items.clear();
        items = null;
    }

    public void loadItems(final boolean refresh, String keyword, String category) {
        String lastId = null;
        if (items != null && !items.isEmpty()) {
            lastId = items.get(items.size() - 1).id;
        }

        // On refresh the cursor is null, so the first page is fetched again. Otherwise it is the
        // id of the last held item: a list ending with id "e42" asks for the page after "e42". An
        // empty list also gives a null cursor.
        evalRepo.setSearchParams(keyword, category, refresh ? null : lastId, 20);

        evalRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object pagination) {
                onPageLoaded((EvaluationPagination) pagination);
            }

            public void onPageLoaded(EvaluationPagination p) {
                // An empty page leaves items untouched, except on refresh, which clears them.
                if (p == null || p.list == null || p.list.isEmpty()) {
                    if (refresh) {
                        items.clear();
                    }
                    view.showEmpty(refresh);
                } else {
                    // Old items are cleared only after a non-empty page has arrived, so a refresh
                    // that ends in onError leaves the held items as they were.
                    if (refresh) {
                        items.clear();
                    }

                    items.addAll(p.list);
                    view.showItems(refresh, p);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(refresh, e);
            }
        });
    }

    public int indexOfItem(EvalItem item) {
        // Returns -1 when nothing is loaded or onDestroy has dropped the list; otherwise the
        // result of indexOf, which relies on EvalItem's equals.
        return items == null || items.isEmpty() ? -1 : items.indexOf(item);
    }

    /**
     * The refresh flag passed to each callback tells the view whether to replace its rows or
     * append to them.
     */
    public interface EvaluationListView {
        void showEmpty(boolean refresh);

        void showItems(boolean refresh, EvaluationPagination p);

        void showError(boolean refresh, Throwable e);
    }
}
