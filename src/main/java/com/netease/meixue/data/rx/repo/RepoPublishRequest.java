/*
 * Holds a Repo to save and a createTimeline flag, and createObservable passes both to
 * RepoService.saveRepo.
 */
package com.netease.meixue.data.rx.repo;

import com.google.common.collect.Lists;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class RepoPublishRequest extends BaseRequest {
    private Repo repo;

    /**
     * A separate Boolean from the repo's own flag; it is null until setCreateTimeline runs, and
     * saveRepo receives it as it is.
     */
    private Boolean createTimeline;

    private final RepoService api;

    @Inject
    public RepoPublishRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);

        // Without setRepo, the saved repo is this default: no tags, one empty TextMedia, and its
        // own createTimeline set to true. getRepo returns this same object, so callers can edit it
        // in place.
        this.repo = new Repo();
        this.repo.setTags(Lists.newArrayList());
        this.repo.setContents(Lists.newArrayList(new Media[]{new TextMedia("")}));
        this.repo.setCreateTimeline(true);

        this.api = api;
    }

    public void setRepo(Repo repo) {
        this.repo = repo;
    }

    public Repo getRepo() {
        return repo;
    }

    public void setCreateTimeline(Boolean createTimeline) {
        this.createTimeline = createTimeline;
    }

    @Override
    public rx.Observable createObservable() {
        return api.saveRepo(repo, createTimeline);
    }
}
