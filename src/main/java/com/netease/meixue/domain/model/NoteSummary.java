/*
 * Summary of a note in public fields, with its images held as plain strings instead of image
 * objects.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class NoteSummary {
    public String id;
    public User author;
    public String productName;
    public String text;
    public List<String> imageArray;
    public NameMap nameMap;
    public int emotion;
    public int praiseCount;
}
