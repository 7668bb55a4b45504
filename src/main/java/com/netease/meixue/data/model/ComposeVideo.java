/*
 * A video item of the composed video flow. It adds id, title, author, social state, cover,
 * duration, counts and share data to the type inherited from ComposeVideoData.
 */
package com.netease.meixue.data.model;


public class ComposeVideo extends ComposeVideoData {

    public String id;

    public String name;

    public String title;

    public String abtest;

    public String pvid;

    public User author;

    public boolean collected;

    public boolean praised;

    public String coverImg;

    public long duration;

    public long readCount;

    public ShareInfoMap shareInfoMap;

    public SocialStat socialStat;

    public VideoContent vcontent;
}
