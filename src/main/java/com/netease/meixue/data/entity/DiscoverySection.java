package com.netease.meixue.data.entity;

import com.google.b.a.c_2;
import com.netease.meixue.data.model.home.classify.HomeCategory;

import java.util.List;

/**
 * T is the element type of itemList, and nothing here restricts it.
 */
public class DiscoverySection<T> {

    public String abtest;
    public String pvid;

    @c_2(a = "resType")
    public int type;

    public String subTitle;

    public HomeCategory.Tag tag;

    public List<T> itemList;

}
