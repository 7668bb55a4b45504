/*
 * Adapts MeixueApi to RepoRemoteApi by forwarding repo fetches unchanged.
 */
package com.netease.meixue.data.remote.repo;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.ResultEntity;

import rx.Observable;

public class RepoRemoteImpl implements RepoRemoteApi {
    private final MeixueApi repository;

    public RepoRemoteImpl(MeixueApi repository) {
        this.repository = repository;
    }


    /**
     * Passes the three arguments to getRepo in the same order and returns its Observable as is,
     * with no result check or mapping.
     */
    @Override
    public Observable<ResultEntity<RepoEntity>> fetchRepo(String repoName,final String networkId, String networkName) {
        return repository.getRepo(repoName, networkId,networkName);
    }

}
