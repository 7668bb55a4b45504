package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.HomeFixed;
import com.netease.meixue.data.model.HomeFlowPagination;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PersonalRecommend;
import com.netease.meixue.data.model.RecommendPage;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.client2.HomeFrameInfo;
import com.netease.meixue.data.model.home.classify.CategoryInfo;

import java.util.List;

import h.d_2;

public interface HomeService {

    /**
     * The response is typed as Object, so callers must cast the payload.
     */
    d_2<Object> getHomeData(String type, int pageSize);

    /**
     * The cursor is a long here, but an int for the repo collection and note calls below.
     */
    d_2<Pagination<HomeHotActivity>> getHomeActivities(long cursor,
                                                       int pageSize);

    /**
     * cursor and pageSize are boxed Integers, so null compiles here, unlike the primitive cursors
     * of the other home calls.
     */
    d_2<HomeFlowPagination> getHomeFlow(Integer cursor,
                                        Integer pageSize);

    d_2<HomeFixed> getHomeFixed();

    d_2<Pagination<Tag>> getHomeTags(int pageSize);

    /**
     * flowCursor and flowNum are both ints, so swapping them compiles.
     */
    d_2<PersonalRecommend> getPersonalRecommend(String userId,
                                                int flowCursor,
                                                int flowNum);

    d_2<RecommendPage> getRecommendPage(String id);

    /**
     * sort comes last, after the two ints. cursor and pageSize share a type and can be swapped
     * unnoticed.
     */
    d_2<RepoCollection> getHomeRepoCollection(String userId,
                                              int cursor,
                                              int pageSize,
                                              String sort);

    /**
     * pageSize is a String although the cursor is a long, so a numeric size has to be converted by
     * the caller.
     */
    d_2<Pagination<HomeFollow>> getHomeFollows(String userId,
                                               long cursor,
                                               String pageSize);

    d_2<Pagination<NoteSummary>> getHomeNotes(String userId,
                                              int cursor,
                                              int pageSize);

    /**
     * There is no cursor parameter, so this call cannot ask for a page past the one returned.
     */
    d_2<Pagination<UserResource>> getHomeUserResources(String userId);

    d_2<HomeFrameInfo> getHomeFrame();

    d_2<List<CategoryInfo.TopCategoryGroup>> getTopCategories(String id);
}
