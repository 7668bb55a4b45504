/*
 * Summarizes one video for list display. The class defines MODE_NORMAL as 0 and MODE_LONG as 1 for
 * the mode field, and it also keeps a top-level readCount, counters, author and tracking fields.
 */
package com.netease.meixue.domain.model;

public class VideoSimple {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_LONG = 1;
    public String id;
    public String cover;
    public String title;
    public String description;
    public String vid;
    public String size;
    public String format;
    public String name;
    public long duration;
    public int mode;
    public SocialStat socialStat;
    public User author;
    public int readCount;
    public String pvid;
    public String abtest;
}
