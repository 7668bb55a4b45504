/*
 * Pairs a region id with its name; LocalRegionProvince lists these items as its cities.
 */
package com.netease.meixue.data.model;

public class LocalRegionItem {
    public String id;
    public String name;
}
