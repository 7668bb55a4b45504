/*
 * Tree node for a region: id, name, parent code and a nested list of child regions of the same
 * type.
 */
package com.netease.meixue.data.model.my;

import java.util.List;

public class LocalThreeLevelRegions {

    public Long id;

    public String name;

    public Long parentCode;

    public List<LocalThreeLevelRegions> subItems;
}
