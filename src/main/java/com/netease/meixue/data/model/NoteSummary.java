/*
 * Summary of one note. The SerializedName alternates let Gson fill id, text and praiseCount from
 * either of two JSON keys, for example noteId or id. If both keys appear, Gson keeps the value it
 * reads last.
 */
package com.netease.meixue.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteSummary {

    @SerializedName(value = "id", alternate = "noteId")
    public String id;

    @SerializedName(value = "text", alternate = "content")
    public String text;

    public String coverImg;

    public User author;

    public List<String> imageArray;

    public int emotion;

    @SerializedName(value = "praiseCount", alternate = "praisedCount")
    public int praiseCount;

    public boolean praised;

    public NameMap nameMap;

    public int essenceStatus;

    public boolean crawled;

    public String productName;

    public String abtest;

    public String pvid;

    public String recommendReason;

}
