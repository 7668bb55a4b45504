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

import h.d_2;

public interface ProductService {

    /**
     * This takes the same (id, type, skuId) Strings as getProductV2 but returns a different model.
     */
    d_2<ProductDetail> getProductDetail(String id,
                                        String type,
                                        String skuId);

    d_2<ProductV2> getProductV2(String id,
                                String type,
                                String skuId);

    /**
     * Repos and videos share one shape: four Strings and then a long cursor. skuId follows sort
     * here, so its position differs from getProductDetail.
     */
    d_2<Pagination<RepoSimple>> getProductRepos(String id,
                                                String type,
                                                String sort,
                                                String skuId,
                                                long cursor);

    d_2<Pagination<VideoSimple>> getProductVideos(String id,
                                                  String type,
                                                  String sort,
                                                  String skuId,
                                                  long cursor);

    d_2<ProductSummary> getProductSummary(String id,
                                          String skuId);

    d_2<SkuNoteSelector> getSkuNoteSelector(String id);

    /**
     * This pages by a long cursor with no page size parameter.
     */
    d_2<Pagination<ProductSummary>> getProductSummaries(String id,
                                                        long cursor);

    d_2<List<String>> getProductCategories();

    d_2<ProductMoreDetail> getProductMoreDetail(String productId);

    /**
     * productId comes before userId. Both are Strings, so a swap compiles.
     */
    d_2<Void> followProduct(String productId,
                            String userId);

    /**
     * The two String ids come first, then status as an int, msg as a String and isSecondHand as a
     * boolean.
     */
    d_2<Void> updateProduct(String productId,
                            String userId,
                            int status,
                            String msg,
                            boolean isSecondHand);

    /**
     * This takes no arguments, and the response carries no value.
     */
    d_2<Void> clearProductCache();

    /**
     * productId comes before skuId, and both are Strings.
     */
    d_2<List<String>> getProductLabels(String productId, String skuId);

    d_2<List<String>> getProductOptions(String id);

    /**
     * articleType is a String here.
     */
    d_2<Pagination<TagInfo>> getProductTagInfos(String productId,
                                                String articleType);
}
