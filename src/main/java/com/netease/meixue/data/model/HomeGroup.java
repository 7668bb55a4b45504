/*
 * Holds one home-page group as public fields: an int type, a list of HomeItem entries, link and
 * icon strings, and flags.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class HomeGroup {
    /**
     * Values for type. itemList holds this group's entries.
     */
    public static final int EXPERT_REPO = 3;
    public static final int RECOMMEND_REPO = 4;
    public static final int NOTE = 5;
    public static final int PRODUCT = 6;

    public String id;
    /**
     * Nothing here limits type to the declared constants.
     */
    public int type;
    public boolean hasMore;
    public String iconUrl;
    public String targetUrl;
    public String subTitle;
    public List<HomeItem> itemList;

    public boolean followed;

    public String resId;

    public int resType;
}
