package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.epoxy.RepoModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;

import java.util.List;

import rx.subjects.PublishSubject;

public class RepoSummaryListController extends EpoxyAdapter {

    private PublishSubject<RepoViewData> essenceListeners;

    private PublishSubject<RepoTrackData> essenceStatusListeners;

    public RepoSummaryListController(PublishSubject<RepoViewData> essenceListeners,
                                     PublishSubject<RepoTrackData> essenceStatusListeners) {
        super();
        this.essenceListeners = essenceListeners;
        this.essenceStatusListeners = essenceStatusListeners;
    }

    /**
     * Without reload, the new repos are added after the models already there. Passing null repos
     * still reaches notifyDataSetChanged().
     */
    public void setRepos(boolean reload, List<RepoSummary> repos) {
        if (reload) {
            removeAllModels();
        }
        if (repos != null) {
            for (RepoSummary repo : repos) {
                // Every repo model is built with type 3.
                RepoModel2 model = new RepoModel2(3, essenceListeners, essenceStatusListeners);
                model.bindRepoSummary(repo, repos.indexOf(repo));
                models.add(model);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first model whose repo id equals repoId is passed to removeModel(m). A null repoId never
     * matches, and models without an id are skipped.
     */
    public void removeRepo(String repoId) {
        for (EpoxyModel m : models) {
            if (m instanceof RepoModel2) {
                RepoModel2 nm = (RepoModel2) m;
                if (nm.getRepoId() != null && nm.getRepoId().equals(repoId)) {
                    removeModel(m);
                    break;
                }
            }
        }
    }
}
