package com.netease.meixue.data.model;

import java.util.List;

/**
 * The goods card of the home frame: a title, a description and its images (the first two show).
 */
public class HomeGoods {

    public String name;

    public String desc;

    public List<ImageObject> imageList;
}
