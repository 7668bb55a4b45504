/*
 * Shows repo items as RepoModel2 rows, each tagged with the current keyword, and updates read
 * counts when a question state event arrives. setKeyword has to run before setRepos for the
 * keyword to reach new rows, because it is copied onto each row when the row is built. Diffing is
 * not enabled, so every change reports a full data set change.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.epoxy.RepoModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.QuestionState;

import java.util.List;

import rx.subjects.PublishSubject;

public class RepoController extends EpoxyAdapter {
    private PublishSubject<RepoTrackData> clickSubject;
    private String keyword;

    public RepoController(PublishSubject<RepoTrackData> clickSubject) {
        this.clickSubject = clickSubject;
    }

    public void setRepos(boolean clean, List<RepoItem> productSummaries) {

        if (clean) {
            removeAllModels();
        }

        if (productSummaries != null) {

            for (RepoItem c : productSummaries) {
                // Each row gets its index within this batch from indexOf, so positions start again
                // at 0 for every appended batch.
                RepoModel2 model = new RepoModel2(1, 1, null, clickSubject);
                model.setTag(keyword);
                model.bindRepoItem(c, productSummaries.indexOf(c));
                models.add(model);
            }

        }

        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void onReadCountChanged(QuestionState state) {
        state.getContent();

        if (models != null) {
            for (EpoxyModel model : models) {
                // Every row is cast to RepoModel2, so the list may hold only those rows. Each item
                // whose id matches gets the state's votes as its readCount, and the adapter is
                // refreshed once for each match.
                RepoItem productSummary = ((RepoModel2) model).getRepoItem();
                if (productSummary != null && productSummary.id.equals(state.getContent())) {
                    productSummary.readCount = state.getVotes();
                    notifyDataSetChanged();
                }
            }
        }
    }
}
