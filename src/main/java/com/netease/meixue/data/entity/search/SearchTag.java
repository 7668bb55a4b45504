package com.netease.meixue.data.entity.search;

/**
 * Plain holder; any field may be null when the source leaves it out.
 */
public class SearchTag {

    public String id;
    public String name;
    public String desc;
    public String cover;
}
