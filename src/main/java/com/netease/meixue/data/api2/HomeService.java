/*
 * Declares Rx reads for home content: activity, flow, tag, note, follow and user-resource pages,
 * fixed and frame data, personal and page recommendations, repo collections and top category
 * groups. Paging parameters are not uniform, with cursors typed as long, int or Integer and page
 * sizes as int, Integer or String, so each caller must match the signature of the method it calls.
 */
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

import rx.Observable;

public interface HomeService {

    /**
     * Typed as Object, so the compiler checks nothing about the emitted item and callers must cast
     * it themselves.
     */
    Observable<Object> getHomeData(String type, int pageSize);

    Observable<Pagination<HomeHotActivity>> getHomeActivities(long cursor,
                                                       int pageSize);

    /**
     * Takes boxed Integer arguments, so null can be passed for either, unlike the int parameters
     * elsewhere in this interface.
     */
    Observable<HomeFlowPagination> getHomeFlow(Integer cursor,
                                        Integer pageSize);

    Observable<HomeFixed> getHomeFixed();

    Observable<Pagination<Tag>> getHomeTags(int pageSize);

    Observable<PersonalRecommend> getPersonalRecommend(String userId,
                                                int flowCursor,
                                                int flowNum);

    Observable<RecommendPage> getRecommendPage(String id);

    Observable<RepoCollection> getHomeRepoCollection(String userId,
                                              int cursor,
                                              int pageSize,
                                              String sort);

    /**
     * The page size is a String here while the cursor is a long.
     */
    Observable<Pagination<HomeFollow>> getHomeFollows(String userId,
                                               long cursor,
                                               String pageSize);

    Observable<Pagination<NoteSummary>> getHomeNotes(String userId,
                                              int cursor,
                                              int pageSize);

    Observable<Pagination<UserResource>> getHomeUserResources(String userId);

    Observable<HomeFrameInfo> getHomeFrame();

    Observable<List<CategoryInfo.TopCategoryGroup>> getTopCategories(String id);
}
