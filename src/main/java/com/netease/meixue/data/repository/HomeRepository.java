/*
 * Adapts the home-screen endpoints of MeixueApi to the HomeService interface. Each method calls
 * one API endpoint and turns the ResultEntity wrapper into domain models through RxJava map steps.
 * A failed response throws inside the map, so the subscriber gets it through onError rather than
 * as a value. Some methods check code and result themselves; others call isOk, hasResult or the
 * inherited checkResult. The injected mappers do the conversion. noteEntityDataMapper is set by
 * field injection after construction, so getHomeNotes depends on the factory finishing members
 * injection first. The two recommend methods also build a set of first-screen content ids from the
 * raw JSON feeds.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.entity.HomeFixedEntity;
import com.netease.meixue.data.entity.HomeFollowEntity;
import com.netease.meixue.data.entity.HomeGroupEntity;
import com.netease.meixue.data.entity.HomeItemEntity;
import com.netease.meixue.data.entity.NoteSummaryEntity;
import com.netease.meixue.data.entity.PersonalRecommendEntity;
import com.netease.meixue.data.entity.RecommendPageEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.UserResourceEntity;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.model.HomeFixed;
import com.netease.meixue.data.model.HomeFlowEntity;
import com.netease.meixue.data.model.HomeFlowPagination;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.model.NegativeFeedbackBody;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PersonalRecommend;
import com.netease.meixue.data.model.RecommendPage;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.client2.HomeFrameInfo;
import com.netease.meixue.data.model.client2.IdStringNamePair;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class HomeRepository extends BaseRemote implements HomeService {
    /**
     * Package-private and non-final so HomeRepositoryMembersInjector can assign it. It stays null
     * between the constructor and members injection, and only getHomeNotes reads it.
     */
    @Inject
    NoteEntityDataMapper noteEntityDataMapper;

    private final MeixueApi apiService;

    private final HomeEntityMapper homeEntityMapper;
    private final HomeFollowEntityDataMapper homeFollowEntityDataMapper;
    private final UserEntityDataMapper userEntityDataMapper;
    private final ResourceContentEntityDataMapper resourceContentEntityDataMapper;

    /**
     * Dagger calls this through HomeRepositoryFactory with the five constructor dependencies, and
     * none of them is checked for null here.
     */
    @Inject
    public HomeRepository(MeixueApi apiService,
                          HomeEntityMapper homeEntityMapper,
                          HomeFollowEntityDataMapper homeFollowEntityDataMapper,
                          UserEntityDataMapper userEntityDataMapper,
                          ResourceContentEntityDataMapper resourceContentEntityDataMapper) {

        this.apiService = apiService;

        this.homeEntityMapper = homeEntityMapper;
        this.homeFollowEntityDataMapper = homeFollowEntityDataMapper;
        this.userEntityDataMapper = userEntityDataMapper;
        this.resourceContentEntityDataMapper = resourceContentEntityDataMapper;
    }

    @Override
    public Observable<Pagination<HomeFollow>> getHomeFollows(String cookie, long userId, String sign) {
        return apiService.getTimeline(cookie, userId, sign)
                .map(new Func1<ResultEntity<Pagination<HomeFollowEntity>>, Pagination<HomeFollow>>() {
                    @Override
                    public Pagination<HomeFollow> call(ResultEntity<Pagination<HomeFollowEntity>> result) {
                        // A non-200 code or a missing body throws ApiException with the server's
                        // code and message. Because it is thrown inside map, the stream ends
                        // through onError.
                        if (result.code != 200 || result.result == null) {
                            throw new ApiException(result.code, result.message);
                        }

                        Pagination<HomeFollow> pagination = new Pagination<HomeFollow>();
                        if (result.result != null) {
                            // Only the list goes through the mapper; hasNext and total are copied
                            // unchanged.
                            pagination.list = homeFollowEntityDataMapper.transform(result.result.list);
                            pagination.hasNext = result.result.hasNext;
                            pagination.total = result.result.total;
                        }

                        return pagination;
                    }
                });
    }

    @Override
    public Observable<Pagination<UserResource>> getHomeUserResources(String cookie) {
        return apiService.getMyRecommendUsers(cookie)
                .map(new Func1<ResultEntity<Pagination<UserResourceEntity>>, Pagination<UserResource>>() {
                    @Override
                    public Pagination<UserResource> call(ResultEntity<Pagination<UserResourceEntity>> result) {
                        // If isOk passes but result is null, the null check below yields a
                        // Pagination with default fields instead of throwing.
                        if (!result.isOk()) {
                            throw new ApiException(result.code, result.message);
                        }
                        Pagination<UserResource> pagination =
                                new Pagination<UserResource>();
                        if (result.result != null) {
                            pagination.list =
                                    userEntityDataMapper
                                            .transformUserResourceEntity(
                                                    result.result.list);
                            pagination.hasNext = result.result.hasNext;
                            pagination.total = result.result.total;
                        }
                        return pagination;
                    }
                });
    }

    @Override
    public Observable<RepoCollection> getHomeRepoCollection(String cookie, int page, int limit, String sign) {
        // The API takes sign before cookie, the reverse of this method's parameter order; page and
        // limit pass through unchanged.
        return apiService.getReposRecommendsV3(
                sign,
                cookie,
                page,
                limit)
                .map(new Func1<ResultEntity<RepoCollection>, RepoCollection>() {
                    @Override
                    public RepoCollection call(ResultEntity<RepoCollection> result) {
                        if (result.code != 200 || result.result == null) {
                            throw new ApiException(result.code, result.message);
                        }
                        // The RepoCollection from the API is returned as it is, with no mapper
                        // step.
                        return result.result;
                    }
                });
    }

    @Override
    public Observable<List<CategoryInfo.TopCategoryGroup>> getTopCategories(String cookie) {
        return apiService.getClassificationList(cookie)
                .map(new Func1<ResultEntity<List<CategoryInfo.TopCategoryGroup>>, List<CategoryInfo.TopCategoryGroup>>() {
                    @Override
                    public List<CategoryInfo.TopCategoryGroup> call(ResultEntity<List<CategoryInfo.TopCategoryGroup>> result) {
                        if (result.code != 200 || result.result == null) {
                            throw new ApiException(result.code, result.message);
                        }

                        return result.result;
                    }
                });
    }

    @Override
    public Observable<Pagination<NoteSummary>> getHomeNotes(String cookie, int page, int pageSize) {
        return apiService.getNotesRecommendsV3(cookie, page, pageSize)
                .map(new Func1<ResultEntity<Pagination<NoteSummaryEntity>>, Pagination<NoteSummary>>() {
                    @Override
                    public Pagination<NoteSummary> call(ResultEntity<Pagination<NoteSummaryEntity>> result) {
                        // hasResult is the only gate here. The lines below read result.result
                        // fields with no further null check, and the error text comes from
                        // getErrorMessage rather than message.
                        if (!result.hasResult()) {
                            throw new ApiException(result.code, result.getErrorMessage());
                        }

                        Pagination<NoteSummary> pagination = new Pagination<NoteSummary>();
                        Pagination<NoteSummaryEntity> data = result.result;
                        pagination.total = data.total;
                        pagination.hasNext = data.hasNext;
                        // Uses the field-injected mapper, so members injection must have run on
                        // this instance before this line executes.
                        pagination.list = noteEntityDataMapper.transformNoteSummaryList(data.list);

                        return pagination;
                    }
                });
    }

    @Override
    public Observable<Pagination<Tag>> getHomeTags(int count) {
        // The first map checks the response and wraps the list. hasNext and total keep their
        // defaults, and the second map copies those defaults.
        return apiService.getTagRecommends(count)
                .map(new Func1<ResultEntity<List<TagEntity>>, Pagination<TagEntity>>() {
                    @Override
                    public Pagination<TagEntity> call(ResultEntity<List<TagEntity>> result) {
                        if (result.code != 200 || result.result == null) {
                            throw new ApiException(result.code, result.message);
                        }
                        Pagination<TagEntity> pagination = new Pagination<>();
                        pagination.list = result.result;

                        return pagination;
                    }
                })
                .map(new Func1<Pagination<TagEntity>, Pagination<Tag>>() {
                    @Override
                    public Pagination<Tag> call(Pagination<TagEntity> result) {
                        // 12 is only the initial capacity, so more tags still fit. An empty list
                        // from the API gives an empty Pagination.
                        List<Tag> list = new ArrayList<>(12);
                        for (TagEntity tagEntity : result.list) {
                            Tag tag = new Tag(tagEntity.id, tagEntity.name);
                            list.add(tag);
                        }

                        Pagination<Tag> pagination = new Pagination<>();
                        pagination.list = list;
                        pagination.hasNext = result.hasNext;
                        pagination.total = result.total;

                        return pagination;
                    }
                });
    }

    @Override
    public Observable<HomeFixed> getHomeFixed() {
        // The first map validates with checkResult and unwraps the entity; the second hands it to
        // homeEntityMapper. As a result, the mapper only ever sees a result that passed
        // checkResult.
        return apiService.getHomeRecommendFixed()
                .map(new Func1<ResultEntity<HomeFixedEntity>, HomeFixedEntity>() {
                    @Override
                    public HomeFixedEntity call(ResultEntity<HomeFixedEntity> resultEntity) {
                        checkResult(resultEntity);
                        return resultEntity.result;
                    }
                })
                .map(new Func1<HomeFixedEntity, HomeFixed>() {
                    @Override
                    public HomeFixed call(HomeFixedEntity homeFixedEntity) {
                        return homeEntityMapper.transform(homeFixedEntity);
                    }
                });
    }

    @Override
    public Observable<HomeFlowPagination> getHomeFlow(Integer page, Integer limit) {
        return apiService.getHomeClient20RecommendFlow(page, limit)
                .map(new Func1<ResultEntity<HomeFlowEntity>, HomeFlowPagination>() {
                    @Override
                    public HomeFlowPagination call(ResultEntity<HomeFlowEntity> homeFlowEntityResultEntity) {
                        checkResult(homeFlowEntityResultEntity);

                        // hasNext and total are copied straight from the response, and only the
                        // list goes through resourceContentEntityDataMapper.
                        HomeFlowPagination pagination = new HomeFlowPagination();
                        pagination.hasNext = homeFlowEntityResultEntity.result.hasNext;
                        pagination.total = homeFlowEntityResultEntity.result.total;
                        pagination.list = resourceContentEntityDataMapper.transform(
                                homeFlowEntityResultEntity.result.list);
                        return pagination;
                    }
                });
    }

    @Override
    public Observable<Object> getHomeData(String token, int id) {
        // Posts a NegativeFeedbackBody built from token and id, then emits the server's result
        // object unchanged.
        return apiService.postNegativeFeedback(new NegativeFeedbackBody(token, id))
                .map(new Func1<ResultEntity<Object>, Object>() {
                    @Override
                    public Object call(ResultEntity<Object> objectResultEntity) {
                        // Uses the two-argument checkResult overload with false, as
                        // getHomeActivities does; the other checkResult callers use the
                        // one-argument form.
                        checkResult(objectResultEntity, false);
                        return objectResultEntity.result;
                    }
                });
    }

    @Override
    public Observable<Pagination<HomeHotActivity>> getHomeActivities(long cookie, int pageLimit) {
        // The API takes pageLimit before cookie, and cookie is a long here instead of the String
        // the other methods use.
        return apiService.getHomeActivities(pageLimit, cookie)
                .map(new Func1<ResultEntity<Pagination<HomeHotActivity>>, Pagination<HomeHotActivity>>() {
                    @Override
                    public Pagination<HomeHotActivity> call(ResultEntity<Pagination<HomeHotActivity>> paginationResultEntity) {
                        checkResult(paginationResultEntity, false);
                        return paginationResultEntity.result;
                    }
                });
    }

    @Override
    public Observable<HomeFrameInfo> getHomeFrame() {
        return apiService.getHomeClient20Fixed()
                .map(new Func1<ResultEntity<HomeFrameInfo>, HomeFrameInfo>() {
                    @Override
                    public HomeFrameInfo call(ResultEntity<HomeFrameInfo> result) {
                        checkResult(result);
                        if (result.result != null) {
                            // Replaces whatever hotTag the server sent with a fixed
                            // IdStringNamePair whose id is "10000". The null check prevents a
                            // NullPointerException when the frame body is absent.
                            result.result.hotTag = new IdStringNamePair("10000", "活动");
                        }

                        return result.result;
                    }
                });
    }

    @Override
    public Observable<RecommendPage> getRecommendPage(String token) {
        return apiService.getHomeRecommendV5(token)
                .map(new Func1<ResultEntity<RecommendPageEntity>, RecommendPageEntity>() {
                    @Override
                    public RecommendPageEntity call(ResultEntity<RecommendPageEntity> entity) {
                        checkResult(entity);
                        return entity.result;
                    }
                })
                .map(new Func1<RecommendPageEntity, RecommendPage>() {
                    @Override
                    public RecommendPage call(RecommendPageEntity entity) {
                        // convert entity to page return value
                        RecommendPage page = homeEntityMapper.transform(entity);

                        // 第一屏包含内容的ID列表
                        if (entity != null && entity.groups != null
                                && entity.groups.size() != 0 && entity.groups.get(0) != null
                                && entity.groups.get(0).itemList != null) {
                            // The HashSet drops duplicates, so two items with the same feed type
                            // and id count once. Only the first group is scanned.
                            Set<String> ids = new HashSet<>();
                            for (HomeItemEntity item : entity.groups.get(0).itemList) {
                                try {
                                    // Each id is the feed type followed by the feed JSON's "id"
                                    // string; for example, feedType 2 and id "5a1" give "25a1". A
                                    // null item or feed, a feed that is not a JSON object, or one
                                    // with no id throws. The catch logs it and skips the item, so
                                    // one bad item does not fail the page.
                                    String id = String.valueOf(item.feedType) + item.feed.getAsJsonObject().get("id").getAsString();
                                    ids.add(id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // contentIds is assigned only when the first group exists and has an
                            // item list; otherwise it keeps whatever homeEntityMapper set.
                            page.contentIds = ids;
                        }

                        return page;
                    }
                });
    }

    /**
     * page is final so the second map's anonymous Func1 can read it when deciding whether to
     * collect first-screen ids.
     */
    @Override
    public Observable<PersonalRecommend> getPersonalRecommend(String token, final int page, int limit) {
        return apiService.getPersonalRecommend(token, page, limit)
                .map(new Func1<ResultEntity<PersonalRecommendEntity>, PersonalRecommendEntity>() {
                    @Override
                    public PersonalRecommendEntity call(ResultEntity<PersonalRecommendEntity> entity) {
                        checkResult(entity);
                        return entity.result;
                    }
                })
                .map(new Func1<PersonalRecommendEntity, PersonalRecommend>() {
                    @Override
                    public PersonalRecommend call(PersonalRecommendEntity entity) {
                        // hasNext is copied directly, and only the group list goes through
                        // homeEntityMapper.
                        PersonalRecommend rep = new PersonalRecommend();
                        rep.hasNext = entity.hasNext;
                        rep.list = homeEntityMapper.transformHomeGroupList(entity.list);

                        // 第一屏包含内容的ID列表
                        if (page == 0 &&
                                entity.list != null && entity.list.size() >= 5) {
                            // Runs only for page 0 with at least five groups. With four or fewer
                            // groups, or on any later page, contentIds is never assigned. Ids from
                            // exactly the first five groups go into one set, and groups with a
                            // null item list are skipped.
                            Set<String> ids = new HashSet<>();
                            for (int i = 0; i < 5; i++) {
                                HomeGroupEntity g = entity.list.get(i);
                                if (g.itemList == null) {
                                    continue;
                                }
                                for (HomeItemEntity item : g.itemList) {
                                    try {
                                        // Uses the same feedType-plus-id key as getRecommendPage
                                        // and the same catch-and-skip handling for malformed
                                        // feeds.
                                        String id = String.valueOf(item.feedType) + item.feed.getAsJsonObject().get("id").getAsString();
                                        ids.add(id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            rep.contentIds = ids;
                        }
                        return rep;
                    }
                });
    }
}
