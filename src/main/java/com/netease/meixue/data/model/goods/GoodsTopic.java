/*
 * A goods topic with its title, image and product list.
 */
package com.netease.meixue.data.model.goods;

import java.util.List;

public class GoodsTopic {

    public String id;
    public String title;
    public String imageUrl;
    public List<GoodsProduct> items;
}
