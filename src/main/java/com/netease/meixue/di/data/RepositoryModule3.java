/*
 * Dagger module that builds repository request objects from a RepoService, a TaskExecutor and a
 * scheduler provider: comments, publish, item, media query, search and query page requests. Four
 * string fields are set through the constructor and setters. They are read when a provider method
 * runs, not when the module is created, so a setter affects only requests built after it is
 * called. Only the comments request and the two MediaQueryRequest bindings use these fields; the
 * other providers ignore them. Every provider method creates a new object per call.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.rx.repo.QueryPageRequest;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.rx.repo.RepoPublishRequest;
import com.netease.meixue.data.rx.repo.SearchRequest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RepositoryModule3 {

    /**
     * All four fields stay null until set, and the no-argument constructor sets none of them. Null
     * values are passed on to the requests as they are.
     */
    private String baseUrl;
    private String apiHost;
    private String cacheDir;
    private String tokenKey;

    public RepositoryModule3() {

    }

    public RepositoryModule3(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns this so it can be chained with setTokenKey. setCacheDir returns nothing, so it must
     * be a separate statement.
     */
    public RepositoryModule3 setApiHost(String apiHost) {
        this.apiHost = apiHost;
        return this;
    }

    public RepositoryModule3 setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
        return this;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Builds a new comments request on each call. It gives the request baseUrl through the
     * constructor, then the tokenKey field as its cursor and the apiHost field as its comment
     * type. RepoCommentsTaskProviderFactory calls this with its arguments in this order.
     */
    @Provides
    RepoCommentsRequest provideRepoCommentsTask(RepoService repoService, CommentService commentService,
                                     TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        RepoCommentsRequest repoCommentsRequest = new RepoCommentsRequest(baseUrl, repoService, commentService, mainThreadExecutor, schedulerProvider);
        repoCommentsRequest.setCursor(tokenKey);
        repoCommentsRequest.setCommentType(apiHost);
        return repoCommentsRequest;
    }

    /**
     * BannerTaskProviderFactory calls this positionally with a RepoService, a TaskExecutor and a
     * scheduler provider, so this parameter list and that factory must stay in step.
     */
    @Provides
    RepoPublishRequest provideBannerTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        return new RepoPublishRequest(relationService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * Called by FeedTaskProviderFactory. The new ItemRequest takes none of the module's string
     * fields.
     */
    @Provides
    ItemRequest provideFeedTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        return new ItemRequest(relationService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * Unqualified MediaQueryRequest binding. The request's keyword comes from cacheDir as it
     * stands at call time, so it is null if setCacheDir has not been called yet.
     */
    @Provides
    MediaQueryRequest provideRepoListTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        MediaQueryRequest t = new MediaQueryRequest(relationService, mainThreadExecutor, schedulerProvider);
        t.setKeyword(cacheDir);
        return t;
    }

    @Provides
    @Named("GetMyRepoList")
    MediaQueryRequest provideNamedRepoListTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        MediaQueryRequest t = new MediaQueryRequest(relationService, mainThreadExecutor, schedulerProvider);
        t.setKeyword(cacheDir);
        return t;
    }

    /**
     * SearchRequest is built from the same three dependencies and takes none of the module's
     * string fields.
     */
    @Provides
    SearchRequest provideAlbumTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        return new SearchRequest(relationService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * Called by HistoryTaskProviderFactory. It returns a new QueryPageRequest on each call.
     */
    @Provides
    QueryPageRequest provideHistoryTask(RepoService relationService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider) {
        return new QueryPageRequest(relationService, mainThreadExecutor, schedulerProvider);
    }

}
