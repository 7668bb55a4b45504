/*
 * Declares Rx calls for repos: single reads and their descriptions, summary listings and
 * recommendations, saving, following and unfollowing, adding a resource to a repo, and share and
 * image lookups. Summary listings come in three shapes: long cursor and size; a String cursor with
 * an includeDraft flag; or int cursor and size with two user ids.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.AddResResult;
import com.netease.meixue.data.model.NosImageInfo;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoCreate;
import com.netease.meixue.data.model.RepoRecommend;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.ShareInfo;

import rx.Observable;

public interface RepoService {
    /**
     * needDescription is passed as a String, not a boolean.
     */
    Observable<Repo> getRepo(String id,
                      String needDescription,
                      String currentUserId);

    Observable<String> getRepoDescription(String id);

    Observable<Pagination<RepoSummary>> getRepoSummaryList(String userId,
                                                    long cursor,
                                                    long pageSize);

    Observable<RepoSummaryPagination> getRepoSummaries(String userId,
                                                int includeDraft,
                                                int pageSize,
                                                String cursor);

    Observable<RepoRecommend> getRepoRecommend(String userId,
                                        Integer pageSize,
                                        Integer page);

    /**
     * The updateTime flag travels with the Repo, and the result is a RepoCreate rather than the
     * Repo itself.
     */
    Observable<RepoCreate> saveRepo(Repo repo,
                             boolean updateTime);

    /**
     * Emits Void, as does unfollowRepo, so callers rely on completion or error.
     */
    Observable<Void> followRepo(String repoId, String userId);

    Observable<Void> unfollowRepo(String repoId, String userId);

    /**
     * Takes the source repo and article plus a target repo id and a user id, and yields an
     * AddResResult.
     */
    Observable<AddResResult> addResourceToRepo(String repoId,
                                        int articleType,
                                        String articleId,
                                        String targetRepoId,
                                        String userId);

    Observable<ShareInfo> getRepoShare(String repoId);

    Observable<RepoSummaryPagination> getRepoSummaryPage(String userId,
                                                  String curUserId,
                                                  int cursor,
                                                  int pageSize);

    Observable<NosImageInfo> getNosImage(String userId);
}
