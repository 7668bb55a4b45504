/*
 * Loads tag products in pages through the injected ProductSearchRequest and passes each page to a
 * ProductCallback. loadProducts starts a query from a keyword, a category list and a brand.
 * loadMoreProducts reuses the keyword, category and sort stored on the same request and continues
 * from the offset field, which both handlers update from each response. Responses are cast to
 * TagDetail and their items parsed into TagContent.Product objects, while the brand-list argument
 * of the callback is always null.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.JsonListParser;

import java.util.List;

import javax.inject.Inject;

public class TagProductPresenter {

    @Inject
    ProductSearchRequest repository;

    TagDataInfo tagDataInfo;
    ProductCallback callback;
    /**
     * Paging cursor copied from the last non-null TagDetail. It starts at 0, and a null response
     * leaves it unchanged.
     */
    private int offset;

    @Inject
    public TagProductPresenter() {
    }

    public void setTagDataInfo(TagDataInfo tagDataInfo) {
        this.tagDataInfo = tagDataInfo;
    }

    public void setCallback(ProductCallback callback) {
        this.callback = callback;
    }

    public void loadProducts(String keyword, List<String> categoryList, String brand) {
        // Page size 20 from offset 0, with "product" in the slot that loadMoreProducts later reads
        // back as sort. Gson turns a null categoryList into the string "null".
        repository.setParams(keyword, new com.google.gson.Gson().toJson(categoryList), 20, 0, "product");
        repository.setBrand(brand);
        repository.subscribe(new rx.Subscriber() {
            @Override
            public void onNext(Object o) {
                handleDetail((TagDetail) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
            }

            public void handleDetail(TagDetail tagDetail) {
                if (tagDetail != null) {
                    offset = tagDetail.offset;
                }
                if (tagDetail != null && tagDetail.items != null
                        && !tagDetail.items.isEmpty()) {
                    List<TagContent.Product> list =
                            JsonListParser.fromJsonList(tagDetail.items, TagContent.Product.class);

                    // This path calls the callback without a null check, so setCallback must come
                    // before loadProducts.
                    callback.onProductsLoaded(null, list, tagDetail);
                } else {
                    // An empty or missing item list still delivers the TagDetail, with a null
                    // product list.
                    callback.onProductsLoaded(null, null, tagDetail);
                }
            }
        });
    }

    public void loadMoreProducts() {
        // Requires a prior setParams, normally from loadProducts. For example, if the last
        // response carried offset 20, this asks for 20 more items starting at 20. The brand is not
        // set again here.
        repository.setParams(repository.keyword, repository.category, 20, offset, repository.sort);
        repository.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleDetail((TagDetail) o);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            public void handleDetail(TagDetail tagDetail) {
                if (tagDetail != null) {
                    offset = tagDetail.offset;
                }
                if (tagDetail != null && tagDetail.items != null
                        && !tagDetail.items.isEmpty()) {
                    List<TagContent.Product> list =
                            JsonListParser.fromJsonList(tagDetail.items, TagContent.Product.class);
                    if (callback != null) {
                        callback.onProductsLoaded(null, list, tagDetail);
                    }
                } else {
                    if (callback != null) {
                        callback.onProductsLoaded(null, null, tagDetail);
                    }
                }
            }
        });
    }

    public interface ProductCallback {
        void onProductsLoaded(List<TagContent.Brand> brandList,
                List<TagContent.Product> productList,
                TagDetail tagDetail);

        void onError(Throwable e);
    }

}
