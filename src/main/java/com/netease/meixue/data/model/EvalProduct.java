/*
 * A product shown inside an evaluation item, with ids, image, names, recommend word and channel
 * price text.
 */
package com.netease.meixue.data.model;

public class EvalProduct {

    public String productId;

    public String skuId;

    public String imageUrl;

    public NameMap nameMap;

    public String recommendWord;

    public String showChannelPrice;
}
