/*
 * One page of tag content. The list stays as raw JsonElement entries so that each one can be
 * parsed later into one of the nested shapes: Note, Product or Brand, with NameMap shared by all
 * three. Boxed Integer and Boolean fields can be null when a value is absent, while the primitive
 * fields default to 0 or false.
 */
package com.netease.meixue.data.model.tag;

import com.google.gson.JsonElement;
import com.netease.meixue.data.model.SimpleAuthor;

import java.util.List;

public class TagContent {

    /**
     * Mixed entries are kept unparsed, because a single typed list could not hold both notes and
     * products.
     */
    public List<JsonElement> list;

    public int total;

    public boolean hasNext;

    public static class Note {

        public String id;

        public String text;

        /**
         * This is a boxed Integer, so a missing time reads as null, not 0.
         */
        public Integer updateTime;

        public String[] imageArray;

        public NameMap nameMap;

        public SimpleAuthor author;

        public Integer praiseCount;

        public boolean praised;

        public String pvid;

        public String abtest;

        public Integer emotion;

        public String productName;

        public boolean crawled;

        public int essenceStatus;
    }

    public static class Product {

        public String id;

        public String imageUrl;

        public Integer noteCount;

        public Integer recordCount;

        public Integer mainName;

        public String enName;

        public String zhName;

        public NameMap nameMap;

        public Brand brand;

        public String showChannelPrice;
    }

    public static class Brand {

        public String id;

        public String logoUrl;

        public String zhName;

        public String enName;

        public NameMap nameMap;

        public Boolean followed;

        public Integer mainName;


        public Integer followerCount;
    }

    /**
     * Lists of product names and brand names found in the text of the entry that owns this map.
     */
    public static class NameMap {

        public List<String> productNameList;

        public List<String> brandNameList;
    }
}
