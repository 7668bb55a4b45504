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

import h.d_2;

public interface RepoService {
    /**
     * needDescription is passed as a String. getRepoDescription fetches the description on its
     * own.
     */
    d_2<Repo> getRepo(String id,
                      String needDescription,
                      String currentUserId);

    d_2<String> getRepoDescription(String id);

    /**
     * This pages with a long cursor and pageSize. getRepoSummaries uses a String cursor, and
     * getRepoSummaryPage uses ints.
     */
    d_2<Pagination<RepoSummary>> getRepoSummaryList(String userId,
                                                    long cursor,
                                                    long pageSize);

    /**
     * includeDraft and pageSize are both ints. The String cursor comes last.
     */
    d_2<RepoSummaryPagination> getRepoSummaries(String userId,
                                                int includeDraft,
                                                int pageSize,
                                                String cursor);

    /**
     * pageSize and page are boxed Integers, so null compiles for either.
     */
    d_2<RepoRecommend> getRepoRecommend(String userId,
                                        Integer pageSize,
                                        Integer page);

    /**
     * updateTime is a boolean passed with the repo. The response is a RepoCreate, not a Repo.
     */
    d_2<RepoCreate> saveRepo(Repo repo,
                             boolean updateTime);

    /**
     * followRepo and unfollowRepo take the same (repoId, userId) pair.
     */
    d_2<Void> followRepo(String repoId, String userId);

    d_2<Void> unfollowRepo(String repoId, String userId);

    /**
     * repoId and targetRepoId are both Strings, with articleType as an int between the ids. The
     * call is positional only.
     */
    d_2<AddResResult> addResourceToRepo(String repoId,
                                        int articleType,
                                        String articleId,
                                        String targetRepoId,
                                        String userId);

    d_2<ShareInfo> getRepoShare(String repoId);

    /**
     * userId and curUserId are both Strings, and cursor and pageSize are both ints. Each pair can
     * be swapped without a compile error.
     */
    d_2<RepoSummaryPagination> getRepoSummaryPage(String userId,
                                                  String curUserId,
                                                  int cursor,
                                                  int pageSize);

    d_2<NosImageInfo> getNosImage(String userId);
}
