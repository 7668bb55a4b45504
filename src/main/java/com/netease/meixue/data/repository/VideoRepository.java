/*
 * Loads video data through MeixueApi and turns each ResultEntity response into the model the
 * caller receives. Most methods first validate with BaseRemote's checkResult and unwrap the
 * payload. Where the entity type differs from the model, they convert it with videoMapper in a
 * second map step. The two compose-video methods instead build a Pagination from raw JSON items
 * and drop any item the mapper returns as null. Exceptions thrown in any map step reach
 * subscribers through onError.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.PaginationVideoSimpleEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.VideoDetailEntity;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationJsonElement;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.data.model.makeup.MakeupCard;
import com.netease.meixue.data.model.makeup.MakeupVideos;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class VideoRepository extends BaseRemote implements VideoService {
    /**
     * Set once by the injected constructor and only read afterwards, even though neither field is
     * final.
     */
    private MeixueApi api;

    private VideoEntityDataMapper videoMapper;

    @Inject
    public VideoRepository(MeixueApi api, VideoEntityDataMapper videoMapper){
        this.api = api;
        this.videoMapper = videoMapper;
    }

    @Override
    public Observable<VideoDetail> getVideoDetail(String id, String fromType, String fromId) {
        // The first map checks and unwraps the response, and the second converts the
        // VideoDetailEntity with videoMapper. The mapper therefore runs only after checkResult
        // returns without throwing.
        return api.getVideoDetail(id, fromType, fromId).map(new Func1<ResultEntity<VideoDetailEntity>, VideoDetailEntity>() {
            @Override
            public VideoDetailEntity call(ResultEntity<VideoDetailEntity> result) {
                checkResult(result);
                return result.result;
            }
        }).map(new Func1<VideoDetailEntity, VideoDetail>() {
            @Override
            public VideoDetail call(VideoDetailEntity videoDetailEntity) {
                return videoMapper.transform(videoDetailEntity);
            }
        });
    }

    @Override
    public Observable<PaginationVideoSimple> getVideosPage(String type, int cursor, int countPerPage) {
        // Uses the same two-step unwrap-then-videoMapper chain as getVideoDetail, applied to a
        // page of video summaries for the given type, cursor and count.
        return api.getVideosRecommend(type, cursor, countPerPage).map(new Func1<ResultEntity<PaginationVideoSimpleEntity>, PaginationVideoSimpleEntity>() {
            @Override
            public PaginationVideoSimpleEntity call(ResultEntity<PaginationVideoSimpleEntity> paginationVideoSimpleEntityResultEntity) {
                checkResult(paginationVideoSimpleEntityResultEntity);
                return paginationVideoSimpleEntityResultEntity.result;
            }
        }).map(new Func1<PaginationVideoSimpleEntity, PaginationVideoSimple>() {
            @Override
            public PaginationVideoSimple call(PaginationVideoSimpleEntity paginationVideoSimpleEntity) {
                return videoMapper.transform(paginationVideoSimpleEntity);
            }
        });
    }

    @Override
    public Observable<PaginationVideoSimple> getVideoList(String fromType, int cursor, String userId, int countPerPage) {
        // Identical chain to getVideosPage, but over api.getUserVideos, which also takes fromType
        // and userId.
        return api.getUserVideos(fromType, cursor, userId, countPerPage).map(new Func1<ResultEntity<PaginationVideoSimpleEntity>, PaginationVideoSimpleEntity>() {
            @Override
            public PaginationVideoSimpleEntity call(ResultEntity<PaginationVideoSimpleEntity> paginationVideoSimpleEntityResultEntity) {
                checkResult(paginationVideoSimpleEntityResultEntity);
                return paginationVideoSimpleEntityResultEntity.result;
            }
        }).map(new Func1<PaginationVideoSimpleEntity, PaginationVideoSimple>() {
            @Override
            public PaginationVideoSimple call(PaginationVideoSimpleEntity paginationVideoSimpleEntity) {
                return videoMapper.transform(paginationVideoSimpleEntity);
            }
        });
    }

    @Override
    public Observable<Void> deleteVideo(String videoId) {
        return api.updateVideoDisplay(videoId).map(new Func1<ResultEntity<Void>, Void>() {
            @Override
            public Void call(ResultEntity<Void> result) {
                // Uses the two-argument checkResult with false. The emitted value is
                // result.result, which as a Void can only be null, so the emission itself is the
                // signal of success.
                checkResult(result, false);
                return result.result;
            }
        });
    }

    @Override
    public Observable<PaginationVideoSimple> getVideos(int cursor, int countPerPage) {
        // The API takes countPerPage before cursor, the reverse of this method's parameters, and
        // the swap here keeps each value in its place.
        return api.getVideoList(countPerPage, cursor).map(new Func1<ResultEntity<PaginationVideoSimpleEntity>, PaginationVideoSimpleEntity>() {
            @Override
            public PaginationVideoSimpleEntity call(ResultEntity<PaginationVideoSimpleEntity> paginationVideoSimpleEntityResultEntity) {
                checkResult(paginationVideoSimpleEntityResultEntity);
                return paginationVideoSimpleEntityResultEntity.result;
            }
        }).map(new Func1<PaginationVideoSimpleEntity, PaginationVideoSimple>() {
            @Override
            public PaginationVideoSimple call(PaginationVideoSimpleEntity paginationVideoSimpleEntity) {
                return videoMapper.transform(paginationVideoSimpleEntity);
            }
        });
    }

    @Override
    public Observable<Pagination<ComposeVideoData>> getComposeVideos(String id, int from, int countPerPage) {
        return api.getVideoRecommendFlow(id, from, countPerPage).map(new Func1<ResultEntity<PaginationJsonElement>, Pagination<ComposeVideoData>>() {
            @Override
            public Pagination<ComposeVideoData> call(ResultEntity<PaginationJsonElement> result) {
                // This method checks isOk() rather than hasResult(), so a successful response
                // without a result is not an error and produces an empty page.
                if (!result.isOk()) {
                    throw new ApiException(result.code, result.getErrorMessage());
                }

                Pagination<ComposeVideoData> pagination = new Pagination<>();
                // The list is created before any parsing, so callers always get a non-null list,
                // possibly empty.
                pagination.list = Lists.newArrayList();

                if (result.hasResult() && result.result.list != null) {
                    for (JsonElement jsonElement : result.result.list) {
                        ComposeVideoData composedVideo = videoMapper.transform(jsonElement);

                        // Items for which the mapper returns null are skipped. For example, five
                        // raw items with one null conversion give four entries.
                        if (composedVideo != null) {
                            pagination.list.add(composedVideo);
                        }
                    }

                    // hasNext takes the server's flag only when the list was present.
                    pagination.hasNext = result.result.hasNext;
                } else {
                    // Without a result, or with a null list, hasNext is forced to false. total is
                    // not set in either branch.
                    pagination.hasNext = false;
                }

                return pagination;
            }
        });
    }

    @Override
    public Observable<Pagination<ComposeVideoData>> getComposeVideoDrafts(String id, int from, int countPerPage) {
        // Uses the same parsing as getComposeVideos, differing only in calling the API's V2 flow
        // endpoint.
        return api.getVideoRecommendFlowV2(id, from, countPerPage).map(new Func1<ResultEntity<PaginationJsonElement>, Pagination<ComposeVideoData>>() {
            @Override
            public Pagination<ComposeVideoData> call(ResultEntity<PaginationJsonElement> result) {
                if (!result.isOk()) {
                    throw new ApiException(result.code, result.getErrorMessage());
                }

                Pagination<ComposeVideoData> pagination = new Pagination<>();
                pagination.list = Lists.newArrayList();

                if (result.hasResult() && result.result.list != null) {
                    for (JsonElement jsonElement : result.result.list) {
                        ComposeVideoData composedVideo = videoMapper.transform(jsonElement);

                        if (composedVideo != null) {
                            pagination.list.add(composedVideo);
                        }
                    }

                    pagination.hasNext = result.result.hasNext;
                } else {
                    pagination.hasNext = false;
                }

                return pagination;
            }
        });
    }

    public Observable<List<MakeupCard>> getMakeupCards() {
        // Returns the checked payload as is, with no mapper applied, since the API already yields
        // MakeupCard objects.
        return api.getVideoRecommendFixedV3().map(new Func1<ResultEntity<List<MakeupCard>>, List<MakeupCard>>() {
            @Override
            public List<MakeupCard> call(ResultEntity<List<MakeupCard>> listResultEntity) {
                checkResult(listResultEntity);
                return listResultEntity.result;
            }
        });
    }

    public Observable<MakeupVideos> getMakeupVideos(String userId, int limit, long lastId, int days) {
        // Passes userId, limit, lastId and days straight to the V3 flow endpoint and returns the
        // checked MakeupVideos unchanged.
        return api.getVideoRecommendFlowV3(userId, limit, lastId, days).map(new Func1<ResultEntity<MakeupVideos>, MakeupVideos>() {
            @Override
            public MakeupVideos call(ResultEntity<MakeupVideos> listResultEntity) {
                checkResult(listResultEntity);
                return listResultEntity.result;
            }
        });
    }

    public Observable<List<IdNamePair>> getMakeupIdNames() {
        // Returns the video category id-name pairs from the API after checkResult, without
        // conversion.
        return api.getVideoCategories().map(new Func1<ResultEntity<List<IdNamePair>>, List<IdNamePair>>() {
            @Override
            public List<IdNamePair> call(ResultEntity<List<IdNamePair>> listResultEntity) {
                checkResult(listResultEntity);
                return listResultEntity.result;
            }
        });
    }
}
