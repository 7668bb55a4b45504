/*
 * Short form of a note for lists: its text, image URLs, author, praise and essence state, praise
 * count, product name and a recommendation reason.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class NoteSummaryEntity {
    public String id;
    public String text;
    public List<String> imageArray;
    public UserEntity author;

    public boolean praised;
    public boolean crawled;
    public int essenceStatus;
    public String abtest;
    public String pvid;
    public String productName;
    public String recommendReason; //推荐理由
    public NameMapEntity nameMap;

    public int emotion;

    public int praiseCount;
}
