/*
 * Turns search, suggestion, hot-word, best-match and video responses from MeixueApi into domain
 * models as RxJava 1 observables, and keeps a local keyword history in SharedPreferences. Each
 * network method maps the ResultEntity wrapper: an OK response yields its payload, and a non-OK
 * one is thrown as an ApiException so it reaches the subscriber's onError. Product, brand, user
 * and raw content searches share the searchV3 endpoint and differ only in the type string; the
 * first three decode the raw JsonElement lists with Gson. Hot words are written to CacheStore on
 * success and read back when the request fails. The history is one JSON array string under a
 * single preference key: getSearchHistory reads it, getSearchSuggestWords rewrites it, and
 * clearSearchHistory empties it, all through getPreferences.
 */
package com.netease.meixue.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.NoteSummaryEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.entity.search.RepoSearchSummaryEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.HotSearchData;
import com.netease.meixue.data.model.HotSearchWords;
import com.netease.meixue.data.model.NotePurchaseWayRecommend;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class SearchRepository implements SearchService {

    /**
     * Preference key holding the history as a JSON array string; the read, clear and update
     * methods all use this same key.
     */
    private static final String HISTORY_BRIEF = "search_history";
    /**
     * CacheStore key for the last non-empty hot-word list. getHotSearchWords writes it on success,
     * and its error fallback reads it back.
     */
    private static final String HOT_SEARCH_WORDS = "key-hot-search";
    /**
     * Cap applied by getSearchSuggestWords after it inserts a keyword at the front. When the list
     * exceeds this size, one trailing entry is removed.
     */
    private static final int MAX_HISTORY_WORDS_NUMBER = 10;

    private MeixueApi api;
    private BrandEntityDataMapper brandMapper;
    private RepoEntityDataMapper repoMapper;
    private NoteEntityDataMapper noteMapper;
    private TagEntityDataMapper tagMapper;
    private ProductEntityDataMapper productMapper;
    private UserEntityDataMapper userMapper;
    private CacheStore cache;
    /**
     * Shared Gson instance that decodes raw JsonElement search items into ProductSummary,
     * BrandSummaryEntity and UserSummary objects.
     */
    private com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Used only to open the preferences file that stores the search history.
     */
    private Context context;

    /**
     * Built through SearchRepositoryFactory, which passes one value from each of its nine
     * providers in this argument order.
     */
    @Inject
    public SearchRepository(MeixueApi api, BrandEntityDataMapper brandMapper, RepoEntityDataMapper repoMapper,
            NoteEntityDataMapper noteMapper, TagEntityDataMapper tagMapper, ProductEntityDataMapper productMapper,
            UserEntityDataMapper userMapper, CacheStore cache, Context context) {
        this.api = api;
        this.brandMapper = brandMapper;
        this.repoMapper = repoMapper;
        this.noteMapper = noteMapper;
        this.tagMapper = tagMapper;
        this.productMapper = productMapper;
        this.userMapper = userMapper;
        this.cache = cache;
        this.context = context;
    }

    /**
     * Calls searchV3 with type product. Each element of list and recList is decoded into a
     * ProductSummary, and price, filterNames, hasNext, phrase and total are copied from the
     * response.
     */
    @Override
    public rx.Observable<SearchPagination<ProductSummary>> searchProducts(String key, String scope, String sort, long offset, long count) {
        return api
                .searchV3(key, scope, "product", sort, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<com.google.gson.JsonElement>>, SearchPagination<ProductSummary>>() {
                    @Override
                    public SearchPagination<ProductSummary> call(ResultEntity<SearchPagination<com.google.gson.JsonElement>> searchPaginationResultEntity) {
                        if (searchPaginationResultEntity.isOk()) {

                            SearchPagination<ProductSummary> product = new SearchPagination<ProductSummary>();

                            // The returned list is never null, and it is empty when the response
                            // has no list. recList, by contrast, is only created when the response
                            // carries one.
                            product.list = new ArrayList<>();
                            if (searchPaginationResultEntity.result.list != null) {

                                List<com.google.gson.JsonElement> searchEntities = searchPaginationResultEntity.result.list;
                                for (int i = 0; i < searchEntities.size(); i++) {
                                    ProductSummary productSummary = gson.fromJson(searchEntities.get(i), ProductSummary.class);
                                    product.list.add(productSummary);
                                }
                            }

                            if (searchPaginationResultEntity.result.recList != null) {
                                List<com.google.gson.JsonElement> searchEntities = searchPaginationResultEntity.result.recList;
                                // Presized to the response length and filled in the same order.
                                // For example, 5 recommended elements give 5 decoded entries at
                                // the same positions.
                                product.recList = new ArrayList<>(searchEntities.size());
                                for (int i = 0; i < searchEntities.size(); i++) {
                                    ProductSummary searchItemSummaryEntity = gson.fromJson(searchEntities.get(i), ProductSummary.class);
                                    product.recList.add(searchItemSummaryEntity);
                                }
                            }

                            product.price = searchPaginationResultEntity.result.price;
                            product.filterNames = searchPaginationResultEntity.result.filterNames;
                            product.hasNext = searchPaginationResultEntity.result.hasNext;
                            product.phrase = searchPaginationResultEntity.result.phrase;
                            product.total = searchPaginationResultEntity.result.total;
                            return product;
                        } else {
                            throw new ApiException(searchPaginationResultEntity.code, searchPaginationResultEntity.message);
                        }
                    }
                });
    }

    /**
     * Same searchV3 call with type brand, with elements decoded into BrandSummaryEntity. Only list
     * is read here; the response's recList, price and phrase are not copied.
     */
    @Override
    public rx.Observable<SearchPagination<BrandSummaryEntity>> searchBrands(String key, String scope, String sort, long offset, long count) {
        return api
                .searchV3(key, scope, "brand", sort, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<com.google.gson.JsonElement>>, SearchPagination<BrandSummaryEntity>>() {
                    @Override
                    public SearchPagination<BrandSummaryEntity> call(ResultEntity<SearchPagination<com.google.gson.JsonElement>> searchPaginationResultEntity) {
                        if (searchPaginationResultEntity.isOk()) {
                            SearchPagination<BrandSummaryEntity> brand = new SearchPagination<BrandSummaryEntity>();
                            brand.list = new ArrayList<>();
                            if (searchPaginationResultEntity.result.list != null) {
                                List<com.google.gson.JsonElement> searchItemSummaryEntities = searchPaginationResultEntity.result.list;
                                for (int i = 0; i < searchItemSummaryEntities.size(); i++) {
                                    BrandSummaryEntity brandSummaryEntity = gson.fromJson(searchItemSummaryEntities.get(i), BrandSummaryEntity.class);;
                                    brand.list.add(brandSummaryEntity);
                                }
                                // hasNext and total are copied only inside this branch. A response
                                // with a null list therefore returns an empty list with those two
                                // fields left unset.
                                brand.hasNext = searchPaginationResultEntity.result.hasNext;
                                brand.total = searchPaginationResultEntity.result.total;
                            }

                            return brand;
                        } else {
                            throw new ApiException(searchPaginationResultEntity.code, searchPaginationResultEntity.message);
                        }
                    }
                });
    }

    /**
     * Searches users through searchV3 with null scope and sort. Both list and recList are always
     * created (empty when absent) and decoded into UserSummary, and type, phrase, total and
     * hasNext are copied over.
     */
    @Override
    public rx.Observable<SearchPagination<UserSummary>> searchUsers(String key, long offset, long count) {
        return api
                .searchV3(key, null, "user", null, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<com.google.gson.JsonElement>>, SearchPagination<UserSummary>>() {
                    @Override
                    public SearchPagination<UserSummary> call(ResultEntity<SearchPagination<com.google.gson.JsonElement>> searchPaginationResultEntity) {
                        if (searchPaginationResultEntity.isOk()) {
                            SearchPagination<UserSummary> user = new SearchPagination<UserSummary>();

                            user.list = new ArrayList<>();
                            if (searchPaginationResultEntity.result.list != null) {
                                // This local Gson shadows the field only inside the list loop. The
                                // recList loop below decodes with the shared field instance.
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                for (com.google.gson.JsonElement entity : searchPaginationResultEntity.result.list) {
                                    UserSummary productSummary = gson.fromJson(entity, UserSummary.class);
                                    user.list.add(productSummary);
                                }
                            }

                            user.recList = new ArrayList<>();
                            if (searchPaginationResultEntity.result.recList != null) {
                                for (com.google.gson.JsonElement entity : searchPaginationResultEntity.result.recList) {
                                    UserSummary userSummary = gson.fromJson(entity, UserSummary.class);
                                    user.recList.add(userSummary);
                                }
                            }

                            user.type = searchPaginationResultEntity.result.type;
                            user.phrase = searchPaginationResultEntity.result.phrase;
                            user.total = searchPaginationResultEntity.result.total;
                            user.hasNext = searchPaginationResultEntity.result.hasNext;

                            return user;
                        } else {
                            throw new ApiException(searchPaginationResultEntity.code, searchPaginationResultEntity.message);
                        }
                    }
                });
    }

    /**
     * Uses the dedicated searchRepos endpoint with a fixed 3 and converts both lists through
     * RepoEntityDataMapper.transformSearchList. Only type, phrase and total are copied; hasNext is
     * not.
     */
    @Deprecated
    @Override
    public rx.Observable<SearchPagination<RepoSearchSummary>> searchRepos(String key, long offset, long count) {
        return api
                .searchRepos(key, 3, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<RepoSearchSummaryEntity>>, SearchPagination<RepoSearchSummary>>() {
                    @Override
                    public SearchPagination<RepoSearchSummary> call(ResultEntity<SearchPagination<RepoSearchSummaryEntity>> searchPaginationResultEntity) {
                        if (searchPaginationResultEntity.isOk()) {

                            SearchPagination<RepoSearchSummary> repo = new SearchPagination<RepoSearchSummary>();

                            repo.list = repoMapper.transformSearchList(searchPaginationResultEntity.result.list);
                            repo.recList = repoMapper.transformSearchList(searchPaginationResultEntity.result.recList);
                            repo.type = searchPaginationResultEntity.result.type;
                            repo.phrase = searchPaginationResultEntity.result.phrase;
                            repo.total = searchPaginationResultEntity.result.total;

                            return repo;
                        } else {
                            throw new ApiException(searchPaginationResultEntity.code, searchPaginationResultEntity.message);
                        }
                    }
                });
    }

    /**
     * Uses the dedicated searchNotes endpoint with a fixed 2 and converts both lists through
     * NoteEntityDataMapper.transformSearchList. Like searchRepos, it copies only type, phrase and
     * total.
     */
    @Deprecated
    @Override
    public rx.Observable<SearchPagination<NoteSummary>> searchNotes(String key, long offset, long count) {
        return api
                .searchNotes(key, 2, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<NoteSummaryEntity>>, SearchPagination<NoteSummary>>() {
                    @Override
                    public SearchPagination<NoteSummary> call(ResultEntity<SearchPagination<NoteSummaryEntity>> searchPaginationResultEntity) {
                        if (searchPaginationResultEntity.isOk()) {

                            SearchPagination<NoteSummary> note = new SearchPagination<NoteSummary>();

                            note.list = noteMapper.transformSearchList(searchPaginationResultEntity.result.list);
                            note.recList = noteMapper.transformSearchList(searchPaginationResultEntity.result.recList);
                            note.type = searchPaginationResultEntity.result.type;
                            note.phrase = searchPaginationResultEntity.result.phrase;
                            note.total = searchPaginationResultEntity.result.total;

                            return note;
                        } else {
                            throw new ApiException(searchPaginationResultEntity.code, searchPaginationResultEntity.message);
                        }
                    }
                });
    }

    /**
     * Fetches a page of tag suggestions and converts the entity list with TagEntityDataMapper. An
     * OK response with a null result still returns a new Pagination whose fields were never set.
     */
    @Override
    public rx.Observable<Pagination<Tag>> searchTagsPage(String key, long offset, long count) {
        return api.searchTagSuggest(key, offset, count).map(new rx.functions.Func1<ResultEntity<Pagination<TagEntity>>, Pagination<Tag>>() {
            @Override
            public Pagination<Tag> call(ResultEntity<Pagination<TagEntity>> paginationResultEntity) {
                if (paginationResultEntity.isOk()) {
                    Pagination<Tag> tagPagination = new Pagination<Tag>();
                    if (paginationResultEntity.result != null) {
                        tagPagination.hasNext = paginationResultEntity.result.hasNext;
                        tagPagination.list = tagMapper.transform(paginationResultEntity.result.list);
                        tagPagination.total = paginationResultEntity.result.total;
                    }

                    return tagPagination;
                } else {
                    throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                }
            }
        });
    }

    /**
     * Fetches hot words and caches a non-empty list under HOT_SEARCH_WORDS, wrapped in
     * HotSearchData. Any upstream error, whether a network failure or the ApiException from a
     * non-OK result, switches to the cached copy. cache.get runs when this chain is assembled, but
     * its observable is subscribed only if the upstream fails.
     */
    @Override
    public rx.Observable<HotSearchWords> getHotSearchWords() {
        return api
                .getHotSearchWords()
                .map(new rx.functions.Func1<ResultEntity<HotSearchWords>, HotSearchWords>() {

                    @Override
                    public HotSearchWords call(ResultEntity<HotSearchWords> entity) {
                        if (entity.isOk()) {
                            HotSearchWords hotWords = entity.result;

                            if (hotWords != null && hotWords.list != null && !hotWords.list.isEmpty()) {
                                // The write is subscribed separately with LoggingSubscriber, and
                                // its outcome is not joined into this stream. A null or empty list
                                // never overwrites an earlier cached one.
                                cache
                                        .put(HOT_SEARCH_WORDS, new HotSearchData(hotWords.list))
                                        .subscribe(new LoggingSubscriber());
                            }

                            return hotWords;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                })
                // falls back to the cached hot words
                .onErrorResumeNext(cache
                        .get(HOT_SEARCH_WORDS, HotSearchData.class)
                        .map(new rx.functions.Func1<HotSearchData, HotSearchWords>() {
                            // Only the list field is filled from the cached words; a fresh
                            // HotSearchWords is built for each fallback.
                            @Override
                            public HotSearchWords call(HotSearchData data) {
                                HotSearchWords hotWords = new HotSearchWords();
                                hotWords.list = data.words;
                                return hotWords;
                            }
                        })
                );
    }

    /**
     * Always requests the first 10 suggestions (offset 0, count 10) of the given type and passes
     * an OK result through unchanged. The keyword is not added to the history here.
     */
    @Override
    public rx.Observable<Pagination<String>> searchSuggestions(final String keyword, String type) {
        return api.getSearchSuggest(keyword, 0L, 10L, type)
                .map(new rx.functions.Func1<ResultEntity<Pagination<String>>, Pagination<String>>() {
                    @Override
                    public Pagination<String> call(ResultEntity<Pagination<String>> entity) {
                        if (entity.isOk()) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    /**
     * Reads the stored string on each subscription, not when the observable is created. It emits
     * the parsed list once and does not call onCompleted; an empty stored value yields an empty
     * list.
     */
    @Override
    public rx.Observable<List<String>> getSearchHistory() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(rx.Subscriber<? super List<String>> subscriber) {
                String brief = null;
                SharedPreferences pref = getPreferences();
                if (pref != null) {
                    brief = pref.getString(HISTORY_BRIEF, "");
                }
                subscriber.onNext(parseHistory(brief));
            }
        });
    }

    /**
     * Writing a null string under the key removes it, so a later getString returns the empty
     * default and getSearchHistory emits an empty list. apply() queues the write, and the single
     * null is emitted right after.
     */
    @Override
    public rx.Observable<Void> clearSearchHistory() {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
            @Override
            public void call(rx.Subscriber<? super Void> subscriber) {
                SharedPreferences pref = getPreferences();
                if (pref != null) {
                    SharedPreferences.Editor editor = pref.edit();

                    editor.putString(HISTORY_BRIEF, null);
                    editor.apply();

                    subscriber.onNext(null);
                } else {
                    // Reports a bare Throwable with no message, and nothing is emitted.
                    subscriber.onError(new Throwable());
                }

            }
        });
    }

    /**
     * Fetches purchase-way recommendations for one product id and passes the result through when
     * the response is OK.
     */
    @Override
    public rx.Observable<NotePurchaseWayRecommend> getPurchaseWayRecommend(String productId) {
        return api
                .getPurchaseWaySuggest(productId)
                .map(new rx.functions.Func1<ResultEntity<NotePurchaseWayRecommend>, NotePurchaseWayRecommend>() {
                    @Override
                    public NotePurchaseWayRecommend call(ResultEntity<NotePurchaseWayRecommend> entity) {
                        if (entity != null && entity.isOk()) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    /**
     * Serialises the words as a Gson JSON array, e.g. the list lipstick, toner becomes the text
     * ["lipstick","toner"], which parseHistory reads back with org.json.
     */
    private String joinHistory(ArrayList<String> words) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (int i = 0; i < words.size(); ++i) {
            array.add(words.get(i));
        }
        return array.toString();
    }

    /**
     * Inverse of joinHistory. The empty string gives an empty list without parsing, and a
     * malformed string is logged with whatever was added before the failure kept. For any non-null
     * input the result is a mutable ArrayList.
     */
    private List<String> parseHistory(String brief) {
        ArrayList<String> words = new ArrayList<>();
        if (!brief.equals("")) {
            try {
                JSONArray array = new JSONArray(brief);
                for (int i = 0; i < array.length(); ++i) {
                    words.add(array.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return words;
    }

    /**
     * Linear search that returns the index of the first exact, case-sensitive match, or -1 when
     * there is none. Finding the match lets a repeated keyword be moved instead of stored twice.
     */
    private int indexOf(List<String> words, String word) {
        for (int i = 0; i < words.size(); ++i) {
            if (word.equals(words.get(i))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Moves the keyword to the front of the stored search history, keeping at most
     * MAX_HISTORY_WORDS_NUMBER entries, and emits the updated history.
     */
    @Override
    public rx.Observable<List<String>> getSearchSuggestWords(String keyword) {
        final String kw = keyword;
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(rx.Subscriber<? super List<String>> subscriber) {
                String brief = null;
                SharedPreferences pref = getPreferences();
                if (pref != null) {
                    brief = pref.getString(HISTORY_BRIEF, "");
                }
                // Trace with stored history [a, b, c] and keyword b: indexOf returns 1, b is
                // removed, and it is reinserted at index 0, giving [b, a, c].
                List<String> words = parseHistory(brief);
                if (words != null) {
                    int pos = indexOf(words, kw);
                    if (pos != -1) {
                        words.remove(pos);
                    }
                } else {
                    words = new ArrayList<>(MAX_HISTORY_WORDS_NUMBER);
                }

                // A null or empty keyword is not inserted, but the history is still rewritten and
                // emitted.
                if (!TextUtils.isEmpty(kw)) {
                    words.add(0, kw);
                }

                // Only one entry is dropped. A stored list of 10 plus a new keyword makes 11, and
                // removing the last entry leaves the 10 most recent with the oldest gone.
                if (words.size() > MAX_HISTORY_WORDS_NUMBER) {
                    words.remove(words.size() - 1);
                }

                if (pref != null) {
                    // The cast holds because parseHistory builds an ArrayList. The list is emitted
                    // after apply() queues the write, so subscribers see the new order before it
                    // necessarily reaches disk.
                    brief = joinHistory(((ArrayList<String>) words));
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(HISTORY_BRIEF, brief);
                    editor.apply();
                    subscriber.onNext(words);
                } else {
                    subscriber.onError(new Throwable());
                }
            }
        });
    }

    /**
     * Opens the private ne_beauty preferences file on every call; all history reads and writes go
     * through this file.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    }

    /**
     * Returns the single best-match object for the key when the response is OK.
     */
    @Override
    public rx.Observable<SearchBestMatch> getBestMatch(String key) {
        return api.getSearchBestMatch(key).map(new rx.functions.Func1<ResultEntity<SearchBestMatch>, SearchBestMatch>() {
            @Override
            public SearchBestMatch call(ResultEntity<SearchBestMatch> entity) {
                if (entity != null && entity.isOk()) {
                    return entity.result;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }

    /**
     * Passes a fixed 20, then start and offset, to the searchVideos endpoint and returns the page
     * unchanged when the response is OK.
     */
    @Override
    public rx.Observable<Pagination<VideoSimpleEntity>> searchVideos(String key, long start, long offset) {
        return api
                .searchVideos(key, 20, start, offset)
                .map(new rx.functions.Func1<ResultEntity<Pagination<VideoSimpleEntity>>, Pagination<VideoSimpleEntity>>() {
                    @Override
                    public Pagination<VideoSimpleEntity> call(ResultEntity<Pagination<VideoSimpleEntity>> entity) {
                        if (entity != null && entity.isOk()) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });

    }

    /**
     * Same searchV3 endpoint with type content, but the JsonElement lists are returned undecoded
     * so each caller parses the items itself.
     */
    @Override
    public rx.Observable<SearchPagination<com.google.gson.JsonElement>> searchRaw(String key, String scope, String sort, long offset, long count) {
        return api.searchV3(key, scope, "content", sort, offset, count)
                .map(new rx.functions.Func1<ResultEntity<SearchPagination<com.google.gson.JsonElement>>, SearchPagination<com.google.gson.JsonElement>>() {
                    @Override
                    public SearchPagination<com.google.gson.JsonElement> call(ResultEntity<SearchPagination<com.google.gson.JsonElement>> entity) {
                        if (entity != null && entity.isOk()) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    public rx.Observable<List<TagItem>> getTagItems() {
        return api
                .getHotTags()
                .map(new rx.functions.Func1<ResultEntity<List<TagItem>>, List<TagItem>>() {
                    @Override
                    public List<TagItem> call(ResultEntity<List<TagItem>> entity) {
                        if (entity != null && entity.isOk()) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }
}
