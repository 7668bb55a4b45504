/*
 * Holds a province's id and name with its list of city items.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class LocalRegionProvince {
    public String id;
    public String name;
    public List<LocalRegionItem> cities;
}
