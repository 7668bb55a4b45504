/*
 * Generic holder for one discovery section whose itemList elements have type T, plus tracking
 * fields, a subtitle and a tag.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.model.home.classify.HomeCategory;

import java.util.List;

public class DiscoverySection<T> {

    public String abtest;
    public String pvid;

    /**
     * Gson fills this field from the JSON key "resType".
     */
    @SerializedName(value = "resType")
    public int type;

    public String subTitle;

    public HomeCategory.Tag tag;

    public List<T> itemList;

}
