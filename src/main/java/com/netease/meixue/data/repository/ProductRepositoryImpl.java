/*
 * Product repository backed by the MeixueApi remote service, plus a short search history kept in
 * SharedPreferences. Every remote method maps the service's ResultEntity response. On success it
 * unwraps the result, converting entities to models through productMapper or skuMapper where
 * needed. On failure it throws ApiException with the response code and message, which RxJava
 * delivers to the subscriber as onError. The three local methods share the searchHistory field and
 * one preference key: getProductOptions rewrites and stores the list, getProductCategories reads
 * it, and clearProductCache empties both copies; their Observables do their work only when
 * subscribed.
 */
package com.netease.meixue.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.NameMapEntity;
import com.netease.meixue.data.entity.ProductDetailEntity;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.SkuNoteListEntity;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.product.ProductV2Entity;
import com.netease.meixue.data.entity.product.RepoSimpleEntity;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductDetail;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.api2.ProductService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

@Singleton
public class ProductRepositoryImpl implements ProductService {

    /**
     * The history is stored under this key as a JSON array string, for example
     * ["lipstick","toner"].
     */
    private static final String PREFERENCE_KEY_SEARCH_HISTORY = "product_search_history";
    /**
     * Upper bound enforced by getProductOptions: after a keyword is added, entries are dropped
     * from the end until at most 10 remain.
     */
    private static final int MAX_HISTORY_NUM = 10;

    private MeixueApi service;
    private ProductEntityDataMapper productMapper;
    private SkuEntityDataMapper skuMapper;
    /**
     * Used only to open the preferences file that holds the search history.
     */
    private Context context;

    // In-memory copy of the stored search history, null until first loaded
    private List<String> searchHistory;

    @Inject
    public ProductRepositoryImpl(MeixueApi service, ProductEntityDataMapper productMapper, SkuEntityDataMapper skuMapper, Context context) {
        this.service = service;
        this.productMapper = productMapper;
        this.skuMapper = skuMapper;
        this.context = context;
    }

    @Override
    public rx.Observable<ProductMoreDetail> getProductMoreDetail(String productId) {
        // The response result is emitted as is, with no mapper. A code other than 200 or a null
        // result becomes ApiException.
        return service.getProductMoreData(productId).map(new rx.functions.Func1<ResultEntity<ProductMoreDetail>, ProductMoreDetail>() {
            @Override
            public ProductMoreDetail call(ResultEntity<ProductMoreDetail> entity) {
                if (entity.code == 200 && entity.result != null) {
                    return entity.result;
                }
                throw new ApiException(entity.code, entity.message);
            }
        });
    }

    @Override
    public rx.Observable<ProductDetail> getProductDetail(String productId, String productType, String version) {
        // The second argument is a fixed literal for every call; only id, type and version vary.
        // Success needs code 200 and a non-null result before productMapper converts it.
        return service.getProductDetail(productId, "bps", productType, version).map(new rx.functions.Func1<ResultEntity<ProductDetailEntity>, ProductDetail>() {
            @Override
            public ProductDetail call(ResultEntity<ProductDetailEntity> entity) {
                if (entity.code == 200 && entity.result != null) {
                    return productMapper.transformProductDetail(entity.result);
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<ProductV2> getProductV2(String productType, String productId, String version) {
        return service.getProductDetailV2(productType, productId, version).map(new rx.functions.Func1<ResultEntity<ProductV2Entity>, ProductV2>() {
            @Override
            public ProductV2 call(ResultEntity<ProductV2Entity> entity) {
                // Success here is decided by entity.hasResult() rather than by comparing the code
                // with 200 as getProductDetail does.
                if (entity.hasResult()) {
                    return productMapper.transformProductV2(entity.result);
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<Pagination<RepoSimple>> getProductRepos(String productId, String productType, String version, String productVariationId, long cursorId) {
        return service.getProductRepos(productId, productType, version, productVariationId, cursorId)
                .map(new rx.functions.Func1<ResultEntity<Pagination<RepoSimpleEntity>>, Pagination<RepoSimple>>() {
                    @Override
                    public Pagination<RepoSimple> call(ResultEntity<Pagination<RepoSimpleEntity>> entity) {
                        // On isOk, hasNext and total are copied unchanged and only the list is
                        // converted, so the returned page keeps the server's paging values.
                        // cursorId is forwarded to the service untouched.
                        if (entity.isOk()) {
                            Pagination<RepoSimple> pagination = new Pagination<>();
                            pagination.hasNext = entity.result.hasNext;
                            pagination.total = entity.result.total;
                            pagination.list = productMapper.transformProductRepos(entity.result.list);

                            return pagination;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    @Override
    public rx.Observable<Pagination<VideoSimple>> getProductVideos(String productId, String productType, String version, String productVariationId, long cursorId) {
        return service.getProductVideos(productId, productType, version, productVariationId, cursorId)
                .map(new rx.functions.Func1<ResultEntity<Pagination<VideoSimpleEntity>>, Pagination<VideoSimple>>() {
                    @Override
                    public Pagination<VideoSimple> call(ResultEntity<Pagination<VideoSimpleEntity>> entity) {
                        // Same paging conversion as getProductRepos, with the list converted by
                        // transformProductVideos instead.
                        if (entity.isOk()) {
                            Pagination<VideoSimple> pagination = new Pagination<>();
                            pagination.hasNext = entity.result.hasNext;
                            pagination.total = entity.result.total;
                            pagination.list = productMapper.transformProductVideos(entity.result.list);

                            return pagination;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    @Override
    public rx.Observable<ProductSummary> getProductSummary(String productId, String productType) {
        return service.getProductBase(productId, productType).map(new rx.functions.Func1<ResultEntity<ProductSummaryEntity>, ProductSummary>() {
            @Override
            public ProductSummary call(ResultEntity<ProductSummaryEntity> entity) {
                if (entity.hasResult()) {
                    return productMapper.transform(entity.result);
                } else {
                    // This method and getProductLabels build the error from getErrorMessage()
                    // instead of the raw message field.
                    throw new ApiException(entity.code, entity.getErrorMessage());
                }
            }
        });
    }

    @Override
    public rx.Observable<List<String>> getProductLabels(String productId, String productType) {
        // Calls the same getProductBase endpoint as getProductSummary but keeps only the name list
        // from the summary's name map.
        return service.getProductBase(productId, productType).map(new rx.functions.Func1<ResultEntity<ProductSummaryEntity>, List<String>>() {
            @Override
            public List<String> call(ResultEntity<ProductSummaryEntity> entity) {
                if (entity.hasResult()) {

                    NameMapEntity nameMap = entity.result.nameMap;
                    // A summary without a name map yields the fallback from com.google.common.collect.Lists.newArrayList()
                    // instead of an error. Only a missing result throws.
                    if (nameMap != null) {
                        return nameMap.productNameList;
                    }

                    return com.google.common.collect.Lists.newArrayList();
                } else {
                    throw new ApiException(entity.code, entity.getErrorMessage());
                }
            }
        });
    }

    @Override
    public rx.Observable<SkuNoteSelector> getSkuNoteSelector(String productId) {
        return service.getSkuNoteList(productId).map(new rx.functions.Func1<ResultEntity<SkuNoteListEntity>, SkuNoteSelector>() {
            @Override
            public SkuNoteSelector call(ResultEntity<SkuNoteListEntity> entity) {
                if (entity.code == 200 && entity.result != null) {
                    // Once code 200 and a non-null result are confirmed, the selector is assembled
                    // from three parts of the response: the mapped sku list, the type name and the
                    // review flag.
                    List<SkuNote> skuNoteList = skuMapper.transform(entity.result.getSkus());
                    SkuNoteSelector skuNoteSelector = new SkuNoteSelector();
                    skuNoteSelector.setSkuNoteList(skuNoteList);
                    skuNoteSelector.setTypeName(entity.result.getType());
                    skuNoteSelector.setHasReview(entity.result.isHasReview());
                    return skuNoteSelector;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<Void> updateProduct(String repoId, String productId, int duration, String label, boolean isPublic) {
        // Success emits null, so subscribers should treat the emission itself as the signal and
        // ignore its value.
        return service.setDefaultRepo(repoId, productId, duration, label, isPublic).map(new rx.functions.Func1<ResultEntity<String>, Void>() {
            @Override
            public Void call(ResultEntity<String> entity) {
                if (entity.isOk()) {
                    return null;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<Void> followProduct(String repoId, String productId) {
        // Calls deleteDefaultRepo with the repo and product ids and, like updateProduct, emits
        // null on success.
        return service.deleteDefaultRepo(repoId, productId).map(new rx.functions.Func1<ResultEntity<String>, Void>() {
            @Override
            public Void call(ResultEntity<String> entity) {
                if (entity.isOk()) {
                    return null;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<Pagination<ProductSummary>> getProductSummaries(String brandId, long mark) {
        // The page's list goes through productMapper.transform, the list form of the mapper that
        // getProductSummary uses for one item; hasNext and total are copied.
        return service.getLatestProducts(brandId, mark).map(new rx.functions.Func1<ResultEntity<Pagination<ProductSummaryEntity>>, Pagination<ProductSummary>>() {
            @Override
            public Pagination<ProductSummary> call(ResultEntity<Pagination<ProductSummaryEntity>> entity) {
                if (entity.isOk()) {
                    Pagination<ProductSummary> pagination = new Pagination<>();
                    pagination.hasNext = entity.result.hasNext;
                    pagination.total = entity.result.total;
                    pagination.list = productMapper.transform(entity.result.list);

                    return pagination;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<Pagination<TagInfo>> getProductTagInfos(String productId, String productType) {
        return service.getFeelingTags(productId, productType).map(new rx.functions.Func1<ResultEntity<Pagination<TagInfo>>, Pagination<TagInfo>>() {
            @Override
            public Pagination<TagInfo> call(ResultEntity<Pagination<TagInfo>> entity) {
                if (entity.isOk()) {
                    Pagination<TagInfo> pagination = new Pagination<>();
                    pagination.hasNext = entity.result.hasNext;
                    pagination.total = entity.result.total;
                    // Tag infos need no conversion, so the server list is reused as is inside a
                    // new Pagination wrapper.
                    pagination.list = entity.result.list;

                    return pagination;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    @Override
    public rx.Observable<List<String>> getProductCategories() {
        // Emits the cached list when there is one. Otherwise it reads the stored JSON, with an
        // empty-string default when the key is absent, and emits the parsed list without putting
        // it in searchHistory. A list emitted from the cache is the same object that
        // getProductOptions later edits in place.
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(rx.Subscriber<? super List<String>> callback) {
                if (searchHistory != null) {
                    callback.onNext(searchHistory);
                    return;
                }

                SharedPreferences preferences = getPreferences();
                String history = null;
                if (preferences != null) {
                    history = preferences.getString(PREFERENCE_KEY_SEARCH_HISTORY, "");
                }

                callback.onNext(parseSearchHistory(history));

            }
        });
    }

    // Moves the keyword to the front of the search history, keeps at most MAX_HISTORY_NUM entries and stores the result
    @Override
    public rx.Observable<List<String>> getProductOptions(String keyword) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(rx.Subscriber<? super List<String>> callback) {
                // The list comes from the cache when one is loaded, else from the stored JSON.
                // Every source is an ArrayList (parseSearchHistory, the new list below, or an
                // earlier result of this method), which is why the cast before saving holds.
                SharedPreferences preferences = getPreferences();
                String history = "";
                List<String> newHistory;

                if (searchHistory == null) {
                    if (preferences != null) {
                        history = preferences.getString(PREFERENCE_KEY_SEARCH_HISTORY, "");
                    }

                    newHistory = parseSearchHistory(history);
                } else {
                    newHistory = searchHistory;
                }

                if (newHistory != null) {
                    // Removing an earlier copy first keeps each keyword at most once. Example:
                    // ["a","b","c"] with keyword "b" becomes ["a","c"] and then ["b","a","c"].
                    int index = indexOfHistory(newHistory, keyword);
                    if (index != -1) {
                        newHistory.remove(index);
                    }
                } else {
                    newHistory = new ArrayList<>(MAX_HISTORY_NUM);
                }

                // An empty keyword adds nothing, so the call then only trims and stores the
                // current list.
                if (!TextUtils.isEmpty(keyword)) {
                    newHistory.add(0, keyword);
                }

                // With 10 entries and a new keyword, the list reaches 11 and the last, oldest
                // entry is dropped, leaving 10.
                while (newHistory.size() > MAX_HISTORY_NUM) {
                    newHistory.remove(newHistory.size() - 1);
                }

                // The cache is updated before the preferences check, so memory holds the new list
                // even on the path that emits onError instead of storing it.
                searchHistory = newHistory;

                if (preferences != null) {
                    String json = toJson((ArrayList<String>) newHistory);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(PREFERENCE_KEY_SEARCH_HISTORY, json);
                    // apply() writes to disk asynchronously. The in-memory list already reflects
                    // the change, so later reads in the same process see it at once.
                    editor.apply();

                    callback.onNext(newHistory);
                } else {
                    callback.onError(new Throwable());
                }
            }
        });
    }

    @Override
    public rx.Observable<Void> clearProductCache() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
            @Override
            public void call(rx.Subscriber<? super Void> callback) {
                SharedPreferences preferences = getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    // A null value removes the key, so a later read falls back to the empty-string
                    // default and parses to an empty list. Resetting searchHistory to null forces
                    // that reload on the next call.
                    editor.putString(PREFERENCE_KEY_SEARCH_HISTORY, null);
                    editor.apply();
                    searchHistory = null;

                    callback.onCompleted();
                } else {
                    callback.onError(new Throwable());
                }
            }
        });
    }

    private SharedPreferences getPreferences() {
        // Opens the same named private preferences file on every call. The three history methods
        // rely on that shared name to see each other's writes.
        return context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    }

    /**
     * Turns the stored JSON string into a new ArrayList. An empty string yields an empty list. A
     * parse failure is printed and swallowed, and whatever entries were read before it are
     * returned, so callers never see the exception.
     */
    private List<String> parseSearchHistory(String history) {
        ArrayList<String> historyList = new ArrayList<>();
        if (!history.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(history);
                for (int i = 0; i < jsonArray.length(); i++) {
                    historyList.add(jsonArray.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return historyList;
    }

    private String toJson(ArrayList<String> historyList) {
        // Writes the entries in order as a Gson JSON array, the format parseSearchHistory reads
        // back; ["b","a"] round-trips to the same list.
        com.google.gson.JsonArray gson = new com.google.gson.JsonArray();
        for (int i = 0; i < historyList.size(); i++) {
            gson.add(historyList.get(i));
        }
        return gson.toString();
    }

    /**
     * Linear search for the first exact, case-sensitive match, returning -1 when absent. Lists
     * built by getProductOptions hold no duplicates, because a match is removed before the keyword
     * is added, so the first match is the only one.
     */
    private int indexOfHistory(List<String> history, String keyword) {
        for (int i = 0; i < history.size(); i++) {
            if (keyword.equals(history.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
