package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;

import java.util.List;

import h.d_2;

public interface CollectionService {
    /**
     * type, id and cursor are all Strings, so argument order is not checked by the compiler.
     */
    d_2<Pagination<Collection>> getCollections(String type,
                                               String id,
                                               String cursor);

    d_2<Pagination<Collections>> getCollectionsPage(String userId,
                                                    String userType,
                                                    String boardType,
                                                    String cursor);

    d_2<Collections> getCollectionDetail(String id);

    /**
     * absent is passed along with the collection, and the response is the saved Collections.
     */
    d_2<Collections> saveCollections(Collections collection, boolean absent);

    /**
     * This uses the raw d_2 type, as do the next three methods. The result element type is
     * unchecked, and assigning it to a typed d_2 gives an unchecked warning.
     */
    d_2 deleteCollection(String id);

    d_2 unfollowCollection(String id);

    d_2 removeCollectionItem(String collectionId, String itemId);

    /**
     * userId, userType and collectionId are all Strings, so a swap among them compiles.
     */
    d_2 addCollectionItems(String userId,
                           String userType,
                           String collectionId,
                           List<Collection> collections);

    /**
     * The response type is a single CollectProduct even though a list is sent.
     */
    d_2<CollectProduct> collectProducts(String userId,
                                        List<CollectProduct> products,
                                        boolean newBoard);
}
