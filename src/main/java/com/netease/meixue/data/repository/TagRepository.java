/*
 * Loads tag data through MeixueApi and converts each ResultEntity response for the caller,
 * throwing ApiException when a response is rejected so the error reaches subscribers as onError.
 * Three kinds of validation appear: an explicit check that the code is 200 and the result is
 * non-null, hasResult(), and the checkResult overloads inherited from BaseRemote. Some results
 * pass straight through. Others go through tagMapper or, for tag resources, are decoded item by
 * item from raw JSON with Gson into typed content. Calls share no state beyond the two final
 * fields set in the constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.RecommendTagContainerEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RecommendTagContainer;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.tag.TagCollectContent;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.remote.BaseRemote;

import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import rx.Observable;
import rx.functions.Func1;

/**
 * Repository Used to fetch Data which is related with Tag
 */
public class TagRepository extends BaseRemote implements TagService {

    /**
     * Both fields are set once by the injected constructor and only read afterwards.
     */
    private final MeixueApi api;
    private final TagEntityDataMapper tagMapper;

    @Inject
    public TagRepository(MeixueApi api, TagEntityDataMapper tagMapper) {
        this.api = api;
        this.tagMapper = tagMapper;
    }

    @Override
    public Observable<TagContent> getTagContent(String tagId, int page, int index, int pageSize) {
        return api.getTagContent(tagId, page, index, pageSize)
                .map(new Func1<ResultEntity<TagContent>, TagContent>() {
                    @Override
                    public TagContent call(ResultEntity<TagContent> tagContentResultEntity) {
                        // Any code other than 200, or a 200 with a null result, becomes an
                        // ApiException carrying the raw message field. For example, code 200 with
                        // a null result still throws.
                        if (tagContentResultEntity.code != 200 || tagContentResultEntity.result == null) {
                            throw new ApiException(tagContentResultEntity.code, tagContentResultEntity.message);
                        }
                        return tagContentResultEntity.result;
                    }
                });

    }

    @Override
    public Observable<TagDetail> getTagDetail(String id, String sort, String key, String type, int pageIndex, int pageSize) {
        // The API takes pageIndex and pageSize before type, sort and key, which differs from this
        // method's parameter order. The arguments are reordered here to match, and a change to
        // either signature must keep the positions aligned.
        return api.getTagDetail(id, pageIndex, pageSize, type, sort, key).map(new Func1<ResultEntity<TagDetail>, TagDetail>() {
            @Override
            public TagDetail call(ResultEntity<TagDetail> tagDataEntityResultEntity) {
                if (tagDataEntityResultEntity.code != 200 || tagDataEntityResultEntity.result == null) {
                    throw new ApiException(tagDataEntityResultEntity.code, tagDataEntityResultEntity.message);
                }
                return tagDataEntityResultEntity.result;
            }
        });
    }

    @Override
    public Observable<TagInfo> getTagInfo(String tagId) {
        return api.getTagInfo(tagId).map(new Func1<ResultEntity<TagInfo>, TagInfo>() {
            @Override
            public TagInfo call(ResultEntity<TagInfo> tagInfoResultEntity) {
                if (tagInfoResultEntity.code != 200 || tagInfoResultEntity.result == null) {
                    throw new ApiException(tagInfoResultEntity.code,
                            tagInfoResultEntity.message);
                }
                return tagInfoResultEntity.result;
            }
        });
    }

    @Override
    public Observable<Pagination<ResourceContent>> getTagResources(String id, int page, String sort, int pageSize, final int type) {
        return api.getEventV3(id, page, sort, pageSize)
                .map(new Func1<ResultEntity<TagCollectContent>, Pagination<ResourceContent>>() {
                    @Override
                    public Pagination<ResourceContent> call(ResultEntity<TagCollectContent> tagCollectContentResultEntity) {
                        // This method validates with hasResult() rather than the code-200 test
                        // used above, and getErrorMessage() supplies the text.
                        if (!tagCollectContentResultEntity.hasResult()) {
                            throw new ApiException(tagCollectContentResultEntity.code, tagCollectContentResultEntity.getErrorMessage());
                        }

                        // A new Gson is created for each response. It converts each raw
                        // JsonElement into the content class chosen by type.
                        Gson gson = new Gson();
                        ResultEntity<TagCollectContent> resourceResult = tagCollectContentResultEntity;
                        Pagination<ResourceContent> pagination = new Pagination<>();
                        // total and hasNext are copied before the list is filled, so both are set
                        // even when the list stays empty.
                        pagination.total = resourceResult.result.total;
                        pagination.hasNext = resourceResult.result.hasNext;
                        // The list always starts empty and non-null. A null server list, or a type
                        // other than 1 or 2, leaves it that way; for example, type 3 returns the
                        // server's total and hasNext with zero items.
                        pagination.list = Lists.newArrayList();

                        // type 1 lists repos (resType 3), type 2 lists notes (resType 2)
                        if (type == 1) {
                            if (resourceResult.result.list != null) {
                                for (JsonElement entity : resourceResult.result.list) {
                                    RepoContent repo = gson.fromJson(entity, RepoContent.class);
                                    // resType is assigned after parsing, so any value Gson read
                                    // into it is replaced.
                                    repo.resType = 3;
                                    pagination.list.add(repo);
                                }
                            }
                        } else if (type == 2) {
                            if (resourceResult.result.list != null) {
                                for (JsonElement entity : resourceResult.result.list) {
                                    NoteContent repo = gson.fromJson(entity, NoteContent.class);
                                    repo.resType = 2;
                                    pagination.list.add(repo);
                                }
                            }
                        }
                        return pagination;
                    }
                });
    }

    @Override
    public Observable<RecommendTagContainer> getRecommendTagContainer(List<String> nameList, int number) {
        Gson gson = new Gson();
        // The tag names are sent as one JSON array string, built when this method is called rather
        // than at subscription. A null list becomes "[]", and a list of a and b becomes the text
        // ["a","b"].
        String tags = nameList == null ? "[]" : gson.toJson(nameList);

        return api.postRecommendTag(tags, number)
                .map(new Func1<ResultEntity<RecommendTagContainerEntity>, RecommendTagContainer>() {
                    @Override
                    public RecommendTagContainer call(ResultEntity<RecommendTagContainerEntity> recommendTagContainerEntityResultEntity) {
                        if (!recommendTagContainerEntityResultEntity.hasResult()) {
                            throw new ApiException(recommendTagContainerEntityResultEntity.code, recommendTagContainerEntityResultEntity.getErrorMessage());
                        }
                        RecommendTagContainer container = new RecommendTagContainer();
                        // The entity's four tag groups are converted one by one with tagMapper and
                        // stored on a new container.
                        RecommendTagContainerEntity entity = recommendTagContainerEntityResultEntity.result;
                        container.setProductCategoryTags(tagMapper.
                                transform(entity.productCategoryTags));
                        container.setCategoryTags(tagMapper.transform(entity.categoryTags));
                        container.setSceneTags(tagMapper.transform(entity.sceneTags));
                        container.setActivityTags(tagMapper.transform(entity.activityTags));

                        return container;
                    }
                });
    }

    @Override
    public Observable<List<Tag>> getRecommendTags(int count) {
        // This chain has two map steps: the first checks and unwraps the response, and the second
        // converts the TagEntity list to Tag models. An exception from the check stops the chain
        // before any mapping.
        return api.getResColumns(count).map(new Func1<ResultEntity<List<TagEntity>>, List<TagEntity>>() {
                    @Override
                    public List<TagEntity> call(ResultEntity<List<TagEntity>> listResultEntity) {
                        checkResult(listResultEntity);
                        return listResultEntity.result;
                    }
                }).map(new Func1<List<TagEntity>, List<Tag>>() {
                    @Override
                    public List<Tag> call(List<TagEntity> tagEntities) {
                        return tagMapper.transform(tagEntities);
                    }
                });
    }

    @Override
    public Observable<List<Tag>> getTagList(int type, int number) {
        return api.getResCategories(type, number)
                .map(new Func1<ResultEntity<List<TagEntity>>, List<TagEntity>>() {
                    @Override
                    public List<TagEntity> call(ResultEntity<List<TagEntity>> listResultEntity) {
                        // Unlike getRecommendTags, this uses the two-argument checkResult with
                        // false. The second map then converts the list with tagMapper as before.
                        checkResult(listResultEntity, false);
                        return listResultEntity.result;
                    }
                }).map(new Func1<List<TagEntity>, List<Tag>>() {
                    @Override
                    public List<Tag> call(List<TagEntity> tagEntities) {
                        return tagMapper.transform(tagEntities);
                    }
                });
    }
}
