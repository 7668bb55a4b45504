/*
 * Holds an injected MeixueApi and wraps it in a new RepoRemoteImpl on every createApi call.
 */
package com.netease.meixue.data.remote.repo;

import com.netease.meixue.data.api.MeixueApi;

import javax.inject.Inject;

public class RepoRemoteFactory {
    private final MeixueApi repository;

    @Inject
    public RepoRemoteFactory(MeixueApi repository) {
        this.repository = repository;
    }

    public RepoRemoteApi createApi() {
        return new RepoRemoteImpl(repository);
    }
}
