/*
 * Mutable holder for one search request: keyword, type, sort order, category and brand.
 */
package com.netease.meixue.search.b;

public class SearchFilter {

    public String keyword;
    public int type;
    public int sortOrder;
    public String category;
    public String brand;
}
