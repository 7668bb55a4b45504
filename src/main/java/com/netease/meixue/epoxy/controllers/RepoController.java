package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.i_2;
import com.airbnb.epoxy.o;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.epoxy.RepoModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.QuestionState;

import java.util.List;

import h.h.b_2;

public class RepoController extends i_2 {
    private b_2<RepoTrackData> clickSubject;
    private String keyword;

    public RepoController(b_2<RepoTrackData> clickSubject) {
        this.clickSubject = clickSubject;
    }

    /**
     * clean false appends. The index passed to each item counts within this batch, so it restarts
     * at 0 on every page.
     */
    public void setRepos(boolean clean, List<RepoItem> productSummaries) {

        if (clean) {
            m();
        }

        if (productSummaries != null) {

            for (RepoItem c : productSummaries) {
                RepoModel2 model = new RepoModel2(1, 1, null, clickSubject);
                model.setKeyword(keyword);
                model.setItem(c, productSummaries.indexOf(c));
                a.add(model);
            }

        }

        f();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets readCount to the state's votes on the item whose id equals the state's content. Every
     * model is cast to RepoModel2, so any other model type throws ClassCastException.
     */
    public void onReadCountChanged(QuestionState state) {
        state.getContent();

        if (a != null) {
            for (o model : a) {
                RepoItem productSummary = ((RepoModel2) model).getItem();
                if (productSummary != null && productSummary.id.equals(state.getContent())) {
                    productSummary.readCount = state.getVotes();
                    f();
                }
            }
        }
    }
}
