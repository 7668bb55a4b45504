/*
 * Trimmed video record for lists, with author, social stats, duration, read count, the pvid and
 * abtest strings, and a praised flag.
 */
package com.netease.meixue.data.entity;

public class VideoSimpleEntity {

    public String id;
    public String title;
    public String name;
    public String description;
    public String size;
    public String format;
    public String cover;
    public int mode;
    public UserEntity author;
    public String vid;
    public SocialStatEntity socialStat;
    public long duration;
    public int readCount;
    public String pvid;
    public String abtest;

    public boolean praised;
}
