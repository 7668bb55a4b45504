/*
 * Implements RepoService on top of the server APIs. Each method starts one call on MeixueApi,
 * NosImageApi or the API that RepoRemoteFactory creates, then chains RxJava map steps onto the
 * returned Observable. Those steps check the ResultEntity status and throw an ApiException
 * carrying the response code and a message when it fails, which RxJava delivers to the
 * subscriber's onError. On success they convert entity classes into model classes through the two
 * injected mappers or TransformUtils. All fields are final collaborators set once by the
 * constructor, and no other state is kept, so the methods may be called in any order.
 */
package com.netease.meixue.data.repository;

import android.text.TextUtils;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api.NosImageApi;
import com.netease.meixue.data.entity.AddResResultEntity;
import com.netease.meixue.data.entity.MakePublicResultEntity;
import com.netease.meixue.data.entity.NosImageInfoEntity;
import com.netease.meixue.data.entity.RepoCreateEntity;
import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.RepoProductSummaryEntity;
import com.netease.meixue.data.entity.RepoRecommendEntity;
import com.netease.meixue.data.entity.RepoSummaryEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.AddResResult;
import com.netease.meixue.data.model.NosImageInfo;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoCreate;
import com.netease.meixue.data.model.RepoRecommend;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.remote.repo.RepoRemoteFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Func1;
import rx.Observable;

/**
 * Produces production data. Hides the details of the source of the data
 */
@Singleton
public class RepoRepositoryImpl extends BaseRemote implements RepoService {

    /**
     * Main server API; every method except getRepo and getNosImage goes through it.
     */
    private final MeixueApi meixueApi;
    private final NosImageApi nosApi;
    /**
     * Only getRepo reads it, calling createApi again on each call.
     */
    private final RepoRemoteFactory repoStore;
    private final RepoSummaryEntityDataMapper repoSummaryMapper;
    /**
     * Handles the conversions not done by repoSummaryMapper: a single repo in both directions,
     * product summary lists and recommendations.
     */
    private final RepoEntityDataMapper repoMapper;

    @Inject
    RepoRepositoryImpl(MeixueApi meixueApi,
                       NosImageApi nosApi,
                       RepoRemoteFactory repoStore,
                       RepoSummaryEntityDataMapper repoSummaryMapper,
                       RepoEntityDataMapper repoMapper) {
        this.meixueApi = meixueApi;
        this.nosApi = nosApi;
        this.repoStore = repoStore;
        this.repoSummaryMapper = repoSummaryMapper;
        this.repoMapper = repoMapper;
    }

    /**
     * Requests one page of the user's repo summaries, then maps in two steps: the entity page
     * becomes Pagination<RepoSummary>, and its fields are moved into a RepoSummaryPagination. For
     * example, type 1 with "max-age=60" is sent as "no-cache", while type 2 sends "max-age=60"
     * unchanged.
     */
    @Override
    public Observable<RepoSummaryPagination> getRepoSummaries(String uid, int type, int limit, String cacheControl) {
        // Only type 2 keeps the caller's cache control
        if (type != 2) {
            cacheControl = "no-cache";
        }
        return meixueApi.getMyReposV2(cacheControl, uid, type, limit).map(new Func1<ResultEntity<Pagination<RepoSummaryEntity>>,
                Pagination<RepoSummary>>() {
            @Override
            public Pagination<RepoSummary> call(ResultEntity<Pagination<RepoSummaryEntity>> userResultEntity) {
                // A response without a result ends the stream with an ApiException built from the
                // code and the raw message field, so nothing is emitted for that response.
                if (!userResultEntity.hasResult()) {
                    throw new ApiException(userResultEntity.code, userResultEntity.message);
                }
                Pagination<RepoSummary> result = new Pagination<>();
                result.list = repoSummaryMapper.transform(userResultEntity.result.list);
                result.hasNext = userResultEntity.result.hasNext;
                result.total = userResultEntity.result.total;
                return result;
            }
        }).map(new Func1<Pagination<RepoSummary>, RepoSummaryPagination>() {
            @Override
            public RepoSummaryPagination call(Pagination<RepoSummary> repoSummaryPagination) {
                RepoSummaryPagination repoPagination = new RepoSummaryPagination();
                repoPagination.list = repoSummaryPagination.list;
                repoPagination.hasNext = repoSummaryPagination.hasNext;
                repoPagination.total = repoSummaryPagination.total;
                return repoPagination;
            }
        });
    }

    /**
     * Cursor-based counterpart of getRepoSummaries using getUserReposV2. It sends no cache-control
     * value and builds the error from getErrorMessage instead of the message field; the two
     * mapping steps are the same.
     */
    @Override
    public Observable<RepoSummaryPagination> getRepoSummaryPage(String uid, String cursor, int type, int limit) {
        return meixueApi.getUserReposV2(uid, cursor, type, limit).map(new Func1<ResultEntity<Pagination<RepoSummaryEntity>>,
                Pagination<RepoSummary>>() {
            @Override
            public Pagination<RepoSummary> call(ResultEntity<Pagination<RepoSummaryEntity>> userResultEntity) {
                if (!userResultEntity.hasResult()) {
                    throw new ApiException(userResultEntity.code, userResultEntity.getErrorMessage());
                }
                Pagination<RepoSummary> result = new Pagination<>();
                result.list = repoSummaryMapper.transform(userResultEntity.result.list);
                result.hasNext = userResultEntity.result.hasNext;
                result.total = userResultEntity.result.total;
                return result;
            }
        }).map(new Func1<Pagination<RepoSummary>, RepoSummaryPagination>() {
            @Override
            public RepoSummaryPagination call(Pagination<RepoSummary> repoSummaryPagination) {
                RepoSummaryPagination repoPagination = new RepoSummaryPagination();
                repoPagination.list = repoSummaryPagination.list;
                repoPagination.hasNext = repoSummaryPagination.hasNext;
                repoPagination.total = repoSummaryPagination.total;
                return repoPagination;
            }
        });
    }

    /**
     * Fetches one repo by uid, cursor and id through the API from repoStore. A result-less
     * response becomes an ApiException; otherwise repoMapper turns the entity into a Repo.
     */
    @Override
    public Observable<Repo> getRepo(String uid, String cursor, String id) {
        Observable repoEntity = repoStore.createApi().fetchRepo(uid, cursor, id);
        return repoEntity.map(new Func1<ResultEntity<RepoEntity>, Repo>() {
            @Override
            public Repo call(ResultEntity<RepoEntity> entityResultEntity) {
                if (!entityResultEntity.hasResult()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.getErrorMessage());
                }
                return repoMapper.transform(entityResultEntity.result);
            }
        });
    }


    /**
     * Loads an offset/limit page of repo summaries for uid, passing the fixed value 1 as the
     * second API argument. Items arrive as RepoProductSummaryEntity and are converted by
     * repoMapper.transformRepoSummaryList, not by repoSummaryMapper.
     */
    @Override
    public Observable<Pagination<RepoSummary>> getRepoSummaryList(String uid, long offset, long limit) {
        Observable repoList = meixueApi.getRepoListRepos(uid, 1, offset, limit);
        return repoList.map(new Func1<ResultEntity<Pagination<RepoProductSummaryEntity>>, Pagination<RepoSummary>>() {
            @Override
            public Pagination<RepoSummary> call(ResultEntity<Pagination<RepoProductSummaryEntity>> entityResultEntity) {
                if (!entityResultEntity.hasResult()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.message);
                }
                Pagination<RepoSummary> result = new Pagination<>();
                result.list = repoMapper.transformRepoSummaryList(entityResultEntity.result.list);
                result.hasNext = entityResultEntity.result.hasNext;
                result.total = entityResultEntity.result.total;
                return result;
            }
        });
    }

    /**
     * Creates or updates a repo depending on whether it has an id, and reports the path taken
     * through RepoCreate.mode.
     */
    @Override
    public Observable<RepoCreate> saveRepo(final Repo repo, final boolean privacy) {

        // The entity is built from the model before any request, then its privacy is overwritten.
        // The flag sent is therefore always the privacy argument, never the repo's own state.
        final RepoEntity entity = repoMapper.transform(repo);
        entity.privacy = privacy;
        // TextUtils.isEmpty is true for both a null id and an empty id, so either one means a new
        // repo.
        final boolean isCreate = TextUtils.isEmpty(repo.getId());
        Observable<ResultEntity<RepoCreateEntity>> observable;
        // New private repos go to createRepoDraft and new public ones to createRepo. An existing
        // repo always goes to updateRepo with its id, whatever the privacy.
        if (isCreate) {
            if (privacy) {
                observable = meixueApi.createRepoDraft(entity);
            } else {
                observable = meixueApi.createRepo(entity);
            }
        } else {
            observable = meixueApi.updateRepo(repo.getId(), entity);
        }
        return observable.map(new Func1<ResultEntity<RepoCreateEntity>, RepoCreate>() {
                @Override
                public RepoCreate call(ResultEntity<RepoCreateEntity> response) {
                    if (!response.hasResult()) {
                        throw new ApiException(response.code, response.message);
                    }

                    RepoCreate createResult = new RepoCreate();
                    createResult.id = response.result.id;
                    createResult.shareInfo = TransformUtils.getModel(response.result.shareInfo);
                    // Mode tells whether the repo was created or updated and its privacy before and after saving
                    if (isCreate) {
                        // For example, a new repo saved with privacy true gets mode 2, and with
                        // privacy false gets mode 0.
                        createResult.mode = privacy ? 2 : 0;
                    } else {
                        // isPrivate is read from the model passed in, not from the overwritten
                        // entity. True gives 3 when privacy is true and 4 when it is false; false
                        // gives 1 for either privacy value.
                        if (repo.isPrivate()) {
                            if (privacy) {
                                createResult.mode = 3;
                            } else {
                                createResult.mode = 4;
                            }
                        } else {
                            createResult.mode = 1;
                        }
                    }

                    return createResult;
                }
            });
        }

    /**
     * Sends repoId and products through updateRepoCover. Success is judged with isOk since the
     * body type is Void, and each response maps to a null emission.
     */
    @Override
    public Observable<Void> followRepo(String repoId, String products) {
        return meixueApi.updateRepoCover(repoId, products).map(new Func1<ResultEntity<Void>, Void>() {
            @Override
            public Void call(ResultEntity<Void> entityResultEntity) {
                if (!entityResultEntity.isOk()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.getErrorMessage());
                }
                return null;
            }
        });
    }

    /**
     * Calls makeRepoPublic for the id and emits only the response's share info, converted by
     * TransformUtils.getModel; the rest of MakePublicResultEntity is dropped.
     */
    @Override
    public Observable<ShareInfo> getRepoShare(String id) {
        return meixueApi.makeRepoPublic(id).map(new Func1<ResultEntity<MakePublicResultEntity>, ShareInfo>() {
            @Override
            public ShareInfo call(ResultEntity<MakePublicResultEntity> entityResultEntity) {
                if (!entityResultEntity.hasResult()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.getErrorMessage());
                }
                return TransformUtils.getModel(entityResultEntity.result.shareInfo);
            }
        });
    }

    /**
     * Calls deleteMyRepo with the id and, on an isOk response, emits that same id string rather
     * than anything from the body. id is final so the anonymous Func1 can capture it.
     */
    @Override
    public Observable<String> getRepoDescription(final String id) {
        return meixueApi.deleteMyRepo(id).map(new Func1<ResultEntity<Void>, String>() {
            @Override
            public String call(ResultEntity<Void> entityResultEntity) {
                if (!entityResultEntity.isOk()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.getErrorMessage());
                }
                return id;
            }
        });
    }

    @Override
    public Observable<AddResResult> addResourceToRepo(String id, int type, String uid, String url, String name) {
        Observable observable = meixueApi.addResToRepo(id, type, uid, url, name);
        return observable.map(new Func1<ResultEntity<AddResResultEntity>, AddResResult>() {
            @Override
            public AddResResult call(ResultEntity<AddResResultEntity> entityResultEntity) {
                // The empty AddResResult is created before the status check, so a failing response
                // simply discards it.
                AddResResult addResResult = new AddResResult();
                if (!entityResultEntity.isOk()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.message);
                }
                // isOk can pass with a null result; the caller then gets an AddResResult whose
                // default flag and id were never set.
                if (entityResultEntity.result != null) {
                    addResResult.setDefault(entityResultEntity.result.isDefault);
                    addResResult.setId(entityResultEntity.result.id);
                }
                return addResResult;
            }
        });
    }

    /**
     * The first map checks the wrapper through checkResult, inherited from BaseRemote, with false
     * as its second argument and unwraps the entity. The second map converts the entity with
     * repoMapper. Arguments reach the API as id, limit, offset, in that order.
     */
    @Override
    public Observable<RepoRecommend> getRepoRecommend(String id, Integer offset, Integer limit) {
        Observable repoRecommend = meixueApi.getRepoDetailRecommend(id, limit, offset);
        return repoRecommend.map(new Func1<ResultEntity<RepoRecommendEntity>, RepoRecommendEntity>() {
            @Override
            public RepoRecommendEntity call(ResultEntity<RepoRecommendEntity> entityResultEntity) {
                checkResult(entityResultEntity, false);
                return entityResultEntity.result;
            }
        }).map(new Func1<RepoRecommendEntity, RepoRecommend>() {
            @Override
            public RepoRecommend call(RepoRecommendEntity entity) {
                return repoMapper.transform(entity);
            }
        });
    }

    /**
     * Calls deleteRepoMedia with id and uid. After the isOk check it emits the body's Void result,
     * which can only be null.
     */
    @Override
    public Observable<Void> unfollowRepo(String id, String uid) {
        Observable unfollow = meixueApi.deleteRepoMedia(id, uid);
        return unfollow.map(new Func1<ResultEntity<Void>, Void>() {
            @Override
            public Void call(ResultEntity<Void> entityResultEntity) {
                if (!entityResultEntity.isOk()) {
                    throw new ApiException(entityResultEntity.code, entityResultEntity.getErrorMessage());
                }
                return entityResultEntity.result;
            }
        });
    }

    @Override
    public Observable<NosImageInfo> getNosImage(final String url) {
        // new StringBuilder(url) throws NullPointerException for a null url, at call time and
        // before any Observable exists.
        StringBuilder sb = new StringBuilder(url);
        // The separator keeps any existing query: "a.jpg" becomes "a.jpg?imageInfo&client=meixue",
        // while "a.jpg?w=10" becomes "a.jpg?w=10&imageInfo&client=meixue".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("imageInfo").append("&client=meixue");

        return nosApi.fetchNosImageInfo(sb.toString()).map(new Func1<NosImageInfoEntity, NosImageInfo>() {
            @Override
            public NosImageInfo call(NosImageInfoEntity entity) {
                NosImageInfo info = new NosImageInfo();
                // The result keeps the url without the added query, so it matches what the caller
                // passed in.
                info.setUrl(url);
                info.setWidth(entity.width);
                info.setHeight(entity.height);
                return info;
            }
        });
    }
}
