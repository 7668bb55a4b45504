/*
 * Declares Rx calls for collections: paged reads keyed by String cursors, a detail read and a save
 * that both yield Collections, removal calls, and bulk adds that pass whole lists in one call.
 * Paged results arrive wrapped in Pagination, with Collection items for getCollections and
 * Collections items for getCollectionsPage.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;

import java.util.List;

import rx.Observable;

public interface CollectionService {
    Observable<Pagination<Collection>> getCollections(String type,
                                               String id,
                                               String cursor);

    Observable<Pagination<Collections>> getCollectionsPage(String userId,
                                                    String userType,
                                                    String boardType,
                                                    String cursor);

    Observable<Collections> getCollectionDetail(String id);

    /**
     * Takes the Collections to save plus a boolean flag, and the Observable yields a Collections
     * object rather than an id.
     */
    Observable<Collections> saveCollections(Collections collection, boolean absent);

    /**
     * This uses the raw Observable type, as do the next three methods. The result element type is
     * unchecked, and assigning it to a typed Observable gives an unchecked warning.
     */
    Observable deleteCollection(String id);

    Observable unfollowCollection(String id);

    Observable removeCollectionItem(String collectionId, String itemId);

    Observable addCollectionItems(String userId,
                           String userType,
                           String collectionId,
                           List<Collection> collections);

    /**
     * Unlike addCollectionItems this method is typed, emitting CollectProduct items for the list
     * of CollectProduct it sends; newBoard is passed through as a plain boolean.
     */
    Observable<CollectProduct> collectProducts(String userId,
                                        List<CollectProduct> products,
                                        boolean newBoard);
}
