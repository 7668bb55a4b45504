/*
 * Adapts collection-related remote calls from MeixueApi to the CollectionService contract, turning
 * each ResultEntity envelope into either its payload or an ApiException inside an RxJava map.
 * Write-style calls (add, remove, delete, unfollow, collect products) check isOk and emit the raw
 * result, while read-style calls go through unwrap, which requires hasResult. Paged collection
 * items are also converted from entities to models with the field-injected
 * ProductEntityDataMapper, so that field must be set after construction before getCollections
 * emits.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.CollectionEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.model.collection.UpdateCollectionModel;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.api2.CollectionService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Func1;
import rx.Observable;

@Singleton
public class CollectionRepository extends BaseRemote implements CollectionService {

    /**
     * Only set by the constructor; the mapper below is field-injected separately, so a repository
     * built without members injection has a null mapper.
     */
    private MeixueApi api;


    @Inject
    ProductEntityDataMapper mapper;

    @Inject public CollectionRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public Observable addCollectionItems(String collectId, final String auth, String cursor
            ,final List<Collection> resources) {
        // The auth value, cursor and resource list are bundled into one request body, while
        // collectId travels separately as the target collection.
        UpdateCollectionModel model = new UpdateCollectionModel(auth, cursor, resources);
        return api.updateCollection(collectId, model).map(new Func1<ResultEntity<Void>, Object>() {
            @Override
            public Object call(ResultEntity<Void> response) {
                // Success is judged by isOk rather than hasResult; with a Void payload the emitted
                // value is just whatever result holds.
                if (response != null && response.isOk()) {
                    return response.result;
                }
                // An exception thrown inside map reaches the subscriber as onError, carrying the
                // server code and message.
                throw new ApiException(response.code, response.message);
            }
        });
    }

    @Override
    public Observable removeCollectionItem(String collectionId, String itemId) {
        return api.collectCollection(collectionId, itemId).map(new Func1<ResultEntity<Void>, Object>() {
            @Override
            public Object call(ResultEntity<Void> response) {
                if (response != null && response.isOk()) {
                    return response.result;
                }
                throw new ApiException(response.code, response.message);
            }
        });
    }

    @Override
    public Observable<Collections> saveCollections(Collections colletions, boolean ifPublic) {
        // The ifPublic flag is forwarded alongside the collection body, and the stream emits the
        // server's Collections, not the argument.
        return api.createCollections(colletions, ifPublic).map(new Func1<ResultEntity<Collections>, Collections> () {
            @Override
            public Collections call(ResultEntity<Collections> collectionResultEntity) {
                return unwrap(collectionResultEntity);
            }
        });
    }

    @Override
    public Observable deleteCollection(String collectId) {
        return api.deleteCollections(collectId).map(new Func1<ResultEntity<Void>, Object>() {
            @Override
            public Object call(ResultEntity<Void> response) {
                if (response != null && response.isOk()) {
                    return response.result;
                }
                throw new ApiException(response.code, response.message);
            }
        });
    }

    @Override
    public Observable unfollowCollection(String collectId) {
        return api.uncollectCollection(collectId).map(new Func1<ResultEntity<Void>, Object>() {
            @Override
            public Object call(ResultEntity<Void> response) {
                if (response != null && response.isOk()) {
                    return response.result;
                }
                throw new ApiException(response.code, response.message);
            }
        });
    }

    @Override
    public Observable<Pagination<Collections>> getCollectionsPage(String cursor, String timestamp, String type, String userId) {
        // The argument order differs from this method's signature: userId goes first to the API,
        // followed by cursor, timestamp and type.
        return api.getCollectsPage(userId, cursor, timestamp, type).map(new Func1<ResultEntity<Pagination<Collections>>, Pagination<Collections>>() {
            @Override
            public Pagination<Collections> call(ResultEntity<Pagination<Collections>> paginationResultEntity) {
                return unwrap(paginationResultEntity);
            }
        });
    }

    @Override
    public Observable<Pagination<Collection>> getCollections(String collectId, String type, String page) {
        return api.getCollectionsPage(collectId, type, page).map(new Func1<ResultEntity<Pagination<CollectionEntity>>, Pagination<Collection>>() {
            @Override
            public Pagination<Collection> call(ResultEntity<Pagination<CollectionEntity>> response) {
                // unwrap throws before any field is read, so data is non-null below; hasNext and
                // total are copied as is and only the list is mapped.
                Pagination<CollectionEntity> data = unwrap(response);
                Pagination<Collection> transformed = new Pagination<>();
                transformed.hasNext = data.hasNext;
                transformed.total = data.total;

                // Only the list needs conversion; the paging metadata has the same shape on both
                // sides.
                transformed.list = mapper.transformCollectionList(data.list);
                return transformed;
            }
        });
    }

    @Override
    public Observable<CollectProduct> collectProducts(String collectId,
            List<CollectProduct> collectProductList, boolean isBulkCollect) {
        return api.addResToCollection(collectId, collectProductList, isBulkCollect)
                .map(new Func1<ResultEntity<CollectProduct>, CollectProduct>() {
                    @Override
                    public CollectProduct call(ResultEntity<CollectProduct> result) {
                        // Same success rule as the Void calls, but the typed CollectProduct result
                        // is emitted rather than discarded.
                        if (result == null || !result.isOk()) {
                            throw new ApiException(result.code, result.message);
                        }

                        return result.result;
                    }
                });
    }

    @Override
    public Observable<Collections> getCollectionDetail(String collectId) {
        // The detail is fetched from the collection meta endpoint and returned without conversion.
        return api.getCollectsMeta(collectId).map(new Func1<ResultEntity<Collections>, Collections>() {
            @Override
            public Collections call(ResultEntity<Collections> collectionsResultEntity) {
                return unwrap(collectionsResultEntity);
            }
        });
    }

    /**
     * Shared success check for read calls: a non-null envelope with hasResult yields its payload,
     * and anything else becomes an ApiException built from code and message.
     */
    private <T> T unwrap(ResultEntity<T> result) {
        if (result != null && result.hasResult()) {
            return result.result;
        }
        throw new ApiException(result.code, result.message);
    }
}
