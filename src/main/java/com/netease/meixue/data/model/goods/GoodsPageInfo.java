/*
 * Builds a goods page from a flash sale, topics and products through setters that return this, so
 * calls can be chained. The topic and product setters clear and refill lists this object owns,
 * while appendProductItems adds a further page of products. hasData tells whether any section has
 * content, and copy pulls each section from another instance.
 */
package com.netease.meixue.data.model.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsPageInfo {

    public GoodsTopInfo goodsTopInfo;
    public GoodsFlashSale goodsFlashSale;
    public List<GoodsTopic> goodsTopics;
    public List<GoodsProduct> goodsProducts;

    public int total;

    public boolean hasNext;
    public static GoodsPageInfo newInstance() {
        return new GoodsPageInfo();
    }


    public GoodsPageInfo hasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    /**
     * Also copies the sale's topInfo into goodsTopInfo; passing null clears the sale but keeps the
     * previous goodsTopInfo.
     */
    public GoodsPageInfo goodsFlashSale(GoodsFlashSale goodsFlashSale) {
        this.goodsFlashSale = goodsFlashSale;
        if (this.goodsFlashSale != null) {
            this.goodsTopInfo = this.goodsFlashSale.topInfo;
        }
        return this;
    }


    /**
     * Copies elements into the held list instead of keeping the argument, so null or empty input
     * leaves an empty list.
     */
    public GoodsPageInfo goodsTopics(List<GoodsTopic> goodsTopics) {
        if (this.goodsTopics == null) {
            this.goodsTopics = new ArrayList<>();
        } else {
            this.goodsTopics.clear();
        }
        if (goodsTopics != null && !goodsTopics.isEmpty()) {
            this.goodsTopics.addAll(goodsTopics);
        }
        return this;
    }


    /**
     * Uses the same clear-and-refill rule as goodsTopics and also sets hasNext.
     */
    public GoodsPageInfo goodsProducts(List<GoodsProduct> goodsProducts, boolean hasNext ) {
        if (this.goodsProducts == null) {
            this.goodsProducts = new ArrayList<>();
        } else {
            this.goodsProducts.clear();
        }
        if (goodsProducts != null && !goodsProducts.isEmpty()) {
            this.goodsProducts.addAll(goodsProducts);
        }
        this.hasNext = hasNext;
        return this;
    }


    public GoodsPageInfo total(int total) {
        this.total = total;
        return this;
    }


    /**
     * Adds items to the end without clearing: 20 held plus 10 appended gives 30.
     */
    public GoodsPageInfo appendProductItems(List<GoodsProduct> items) {
        if (this.goodsProducts == null) {
            this.goodsProducts = new ArrayList<>();
        }
        if (items != null && !items.isEmpty()) {
            this.goodsProducts.addAll(items);
        }
        return this;
    }

    /**
     * Only the flash sale's topList and saleOutList count here; its list field and goodsTopInfo
     * are ignored.
     */
    public boolean hasData() {
        return ( goodsFlashSale != null && ( (goodsFlashSale.topList != null &&!goodsFlashSale.topList.isEmpty())  || (goodsFlashSale.saleOutList != null && !goodsFlashSale.saleOutList.isEmpty()) ) ) ||
                ( goodsTopics != null && !goodsTopics.isEmpty() ) || (goodsProducts != null && !goodsProducts.isEmpty() );
    }

    /**
     * goodsTopInfo is not copied directly; it comes from the source's flash sale, when there is
     * one.
     */
    public void copy(GoodsPageInfo goodsPageInfo) {
        this.goodsFlashSale(goodsPageInfo.goodsFlashSale)
                .goodsTopics(goodsPageInfo.goodsTopics)
                .goodsProducts(goodsPageInfo.goodsProducts, goodsPageInfo.hasNext)
                .total(goodsPageInfo.total);
    }
}
