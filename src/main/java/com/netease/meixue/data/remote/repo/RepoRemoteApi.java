package com.netease.meixue.data.remote.repo;

import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.ResultEntity;

import h.d_2;

public interface RepoRemoteApi {
    /**
     * The shown implementation returns the response without checking its code.
     */
    d_2<ResultEntity<RepoEntity>> fetchRepo(String repoName, String token, String authority);

}
