/*
 * Turns favor and unfavor clicks into FavorSummary objects and queues them through the base class.
 * When a summary is sent, its positive flag picks which of the two injected requests is given the
 * resource id and type and subscribed. Each subscription uses a SummaryCallback, so each result
 * moves that key's queue on. clear empties the queue and unsubscribes both requests.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetch;

import javax.inject.Inject;

public class FavorPresenter extends BaseClickPresenter {
    private final SearchPageFetch favorApi;
    private final ReplyPageFetch unfavorApi;

    @Inject
    public FavorPresenter(SearchPageFetch favorApi,
        ReplyPageFetch unfavorApi) {
        this.favorApi = favorApi;
        this.unfavorApi = unfavorApi;
    }

    /**
     * A true flag goes to favorApi and a false flag to unfavorApi, and each is set with the same
     * id and type.
     */
    protected void submitFavor(FavorSummary favorSummary) {
        if (favorSummary.isPositive()) {
            favorApi.setQueryAndPage(favorSummary.getResourceId(), favorSummary.getResourceType());
            favorApi.subscribe(new SummaryCallback(favorSummary));
        } else {
            unfavorApi.setTargetAndPage(favorSummary.getResourceId(),
                favorSummary.getResourceType());
            unfavorApi.subscribe(new SummaryCallback(favorSummary));
        }
    }

    public void favor(String id, int type) {
        doFavor(id, type, true);
    }

    public void unfavor(String id, int type) {
        doFavor(id, type, false);
    }

    private void doFavor(String id, int type, boolean positive) {
        FavorSummary favorSummary = new FavorSummary();
        favorSummary.setResourceId(id);
        favorSummary.setResourceType(type);
        favorSummary.setPositive(positive);

        // The key is not set here, so queueing relies on whatever getKey returns for a
        // FavorSummary.
        enqueue(favorSummary);
    }

    @Override
    protected void send(BaseClickSummary clickSummary) {
        submitFavor((FavorSummary) clickSummary);
    }

    @Override
    public void clear() {
        super.clear();
        favorApi.unsubscribe();
        unfavorApi.unsubscribe();
    }
}
