/*
 * Declares Rx calls for products: detail reads in two model versions, paged repos, videos and
 * summaries with long cursors, category, label and option lists, tag infos, and write calls that
 * emit Void. Most reads identify the product by an id String, with a type and a sku id where the
 * signature asks for them.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductDetail;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.data.model.tag.TagInfo;

import java.util.List;

import rx.Observable;

public interface ProductService {

    Observable<ProductDetail> getProductDetail(String id,
                                        String type,
                                        String skuId);

    /**
     * Takes the same id, type and skuId as getProductDetail but yields the ProductV2 model.
     */
    Observable<ProductV2> getProductV2(String id,
                                String type,
                                String skuId);

    /**
     * Shares its parameter list with getProductVideos; only the item type of the Pagination
     * differs.
     */
    Observable<Pagination<RepoSimple>> getProductRepos(String id,
                                                String type,
                                                String sort,
                                                String skuId,
                                                long cursor);

    Observable<Pagination<VideoSimple>> getProductVideos(String id,
                                                  String type,
                                                  String sort,
                                                  String skuId,
                                                  long cursor);

    Observable<ProductSummary> getProductSummary(String id,
                                          String skuId);

    Observable<SkuNoteSelector> getSkuNoteSelector(String id);

    Observable<Pagination<ProductSummary>> getProductSummaries(String id,
                                                        long cursor);

    Observable<List<String>> getProductCategories();

    Observable<ProductMoreDetail> getProductMoreDetail(String productId);

    /**
     * Emits Void, like updateProduct and clearProductCache, so any item is null and callers rely
     * on completion or error.
     */
    Observable<Void> followProduct(String productId,
                            String userId);

    /**
     * Besides the product and user ids it carries an int status, a message String and a
     * second-hand flag.
     */
    Observable<Void> updateProduct(String productId,
                            String userId,
                            int status,
                            String msg,
                            boolean isSecondHand);

    Observable<Void> clearProductCache();

    Observable<List<String>> getProductLabels(String productId, String skuId);

    Observable<List<String>> getProductOptions(String id);

    Observable<Pagination<TagInfo>> getProductTagInfos(String productId,
                                                String articleType);
}
