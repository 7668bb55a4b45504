/*
 * Full video record: basic fields plus nested content, author, social stats and share info, a list
 * of media, and the viewer's collected and praised flags.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class VideoDetailEntity {

    public String id;
    public String vid;
    public String name;
    public String title;
    public String description;
    /**
     * Times here are Strings, while VideoContentEntity stores its times as longs.
     */
    public String createTime;
    public String updateTime;
    public String format;
    public int mode;
    public String cover;
    public String size;
    public int status;
    public int transcode;
    public VideoContentEntity vcontent;
    public UserEntity author;
    public SocialStatEntity socialStat;
    public ShareInfoMapEntity shareInfoMap;
    public boolean collected;
    public boolean praised;
    public List<MediaEntity> medias;
}
