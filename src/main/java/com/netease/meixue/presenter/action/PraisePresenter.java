/*
 * Turns praise clicks into PraiseSummary objects keyed by type and id, and queues them through the
 * base class. When a summary is sent, its type, flag and id are set on the single shared praiseApi
 * before it is subscribed with a SummaryCallback, so each result moves that key's queue on. clear
 * empties the queue and unsubscribes praiseApi.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.g.note.FeedUseCase;

import javax.inject.Inject;

public class PraisePresenter extends BaseClickPresenter {
    private final FeedUseCase praiseApi;
    private String token;

    @Inject
    PraisePresenter(FeedUseCase praiseApi) {
        this.praiseApi = praiseApi;
    }

    public void praise(int type, String id, boolean positive) {
        doPraise(type, id, positive, false, 0);
    }

    public void praiseWithPosition(int type, String id, boolean positive, int position) {
        doPraise(type, id, positive, true, position);
    }

    private void doPraise(int type, String id, boolean positive, boolean showPosition, int position) {
        PraiseSummary summary = new PraiseSummary();
        if (showPosition) {
            summary.setPosition(position);
        }
        summary.setType(type);
        summary.setResourceId(id);
        summary.setPositive(positive);
        // For example, type 3 with id "a" gives the key "3&a". Clicks on the same type and id are
        // sent one after another.
        summary.setKey(type + "&" + id);
        enqueue(summary);
    }

    @Override
    public void clear() {
        super.clear();
        praiseApi.unsubscribe();
    }

    protected void submitPraise(PraiseSummary summary) {
        praiseApi.setType(summary.getType());
        // The positive flag is passed as the hot value, so true asks for praise and false asks to
        // withdraw it.
        praiseApi.setHot(summary.isPositive());
        praiseApi.setKeyword(summary.getResourceId());
        praiseApi.subscribe(new SummaryCallback(summary));
    }

    @Override
    protected void send(BaseClickSummary clickSummary) {
        submitPraise((PraiseSummary) clickSummary);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
