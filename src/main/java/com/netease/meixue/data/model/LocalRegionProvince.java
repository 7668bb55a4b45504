package com.netease.meixue.data.model;

import java.util.List;

/**
 * <pre>
 * province: {
 * id: 110000,
 * name: "北京",
 * cities: [{
 * id: '110000Child',
 * name: '北京Child'
 * }]
 * }
 */
public class LocalRegionProvince {
    public String id;
    public String name;
    /**
     * Null until assigned, with no empty-list default, so check it before iterating.
     */
    public List<LocalRegionItem> cities;

}
