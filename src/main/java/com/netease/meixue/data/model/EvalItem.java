/*
 * One entry of an evaluation list, with its type, title, cover, tag labels, the columns it belongs
 * to and its products.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class EvalItem {

    public String id;

    public int resType;

    public String title;

    public String coverImg;

    public String displayTagName;

    public String timesName;

    public List<IdNamePair> columnList;

    public List<EvalProduct> productList;
}
