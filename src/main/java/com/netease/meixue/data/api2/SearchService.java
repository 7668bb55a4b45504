/*
 * Declares Rx calls for search: hot words, best match, history and suggestions, per-type result
 * pages, a raw page of JSON elements, history clearing and a purchase-way recommendation. The
 * per-type searches all take a keyword with a long cursor and page size, and most return
 * SearchPagination, while tags and videos come back in a plain Pagination. Brand and video results
 * use entity classes from the data.entity packages rather than the model classes used by the other
 * searches.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.HotSearchWords;
import com.netease.meixue.data.model.NotePurchaseWayRecommend;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserSummary;

import java.util.List;

import rx.Observable;

public interface SearchService {
    Observable<HotSearchWords> getHotSearchWords();

    Observable<SearchBestMatch> getBestMatch(String keyword);

    /**
     * Takes no arguments, so which history is returned is left entirely to the implementation.
     */
    Observable<List<String>> getSearchHistory();

    Observable<List<String>> getSearchSuggestWords(String keyword);

    Observable<SearchPagination<NoteSummary>> searchNotes(String keyword,
                                                   long cursor,
                                                   long pageSize);

    /**
     * Adds a minCategoryId and a sort String to the keyword and paging arguments.
     */
    Observable<SearchPagination<BrandSummaryEntity>> searchBrands(String keyword,
                                                           String minCategoryId,
                                                           String sort,
                                                           long cursor,
                                                           long pageSize);

    /**
     * Adds a categoryId and a sort String, in the same positions as searchBrands.
     */
    Observable<SearchPagination<ProductSummary>> searchProducts(String keyword,
                                                         String categoryId,
                                                         String sort,
                                                         long cursor,
                                                         long pageSize);

    Observable<SearchPagination<RepoSearchSummary>> searchRepos(String keyword,
                                                         long cursor,
                                                         long pageSize);

    Observable<Pagination<Tag>> searchTagsPage(String keyword,
                                        long cursor,
                                        long pageSize);

    Observable<SearchPagination<UserSummary>> searchUsers(String keyword,
                                                   long cursor,
                                                   long pageSize);

    /**
     * Returns a plain Pagination of VideoSimpleEntity, not a SearchPagination.
     */
    Observable<Pagination<VideoSimpleEntity>> searchVideos(String keyword, long cursor,
                                                    long pageSize);

    /**
     * Takes a types String alongside the keyword and no paging arguments, yet emits a Pagination
     * of Strings.
     */
    Observable<Pagination<String>> searchSuggestions(String keyword,
                                              String types);

    /**
     * Emits Void, so any item is null and the outcome is carried by completion or error.
     */
    Observable<Void> clearSearchHistory();

    Observable<NotePurchaseWayRecommend> getPurchaseWayRecommend(String keyword);

    /**
     * Items come back as com.google.gson.JsonElement rather than a model class. The last parameter is named
     * size.
     */
    Observable<SearchPagination<com.google.gson.JsonElement>> searchRaw(String keyword,
                                                    String type,
                                                    String sort,
                                                    long cursor,
                                                    long size);
}
