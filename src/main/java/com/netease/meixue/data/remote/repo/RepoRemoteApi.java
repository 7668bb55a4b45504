/*
 * Fetches one repo entity by name, emitted as an Observable of a wrapped result.
 */
package com.netease.meixue.data.remote.repo;

import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.ResultEntity;

import rx.Observable;

public interface RepoRemoteApi {
    Observable<ResultEntity<RepoEntity>> fetchRepo(String repoName, String token, String authority);

}
