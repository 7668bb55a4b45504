/*
 * Carries one video's detail: metadata, playable content, author, the current user's flags, share
 * info and counters. It also accumulates comment and recommendation lists page by page through the
 * add methods, and mCommentsHasNext tracks whether more comments can be fetched.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Comment;

import java.util.LinkedList;
import java.util.List;

public class VideoDetail {
    public String id;
    public String cover;     // 封面图地址
    public String title;
    public String description;
    public String vid;
    public String size;
    public int mode;
    public int status;
    public int transcode;
    public VideoContent vcontent;
    public String createTime;
    public User author;
    public boolean praised;
    public boolean collected;
    public String updateTime;
    public String name;
    public ShareInfoMap shareInfoMap;
    public SocialStat socialStat;
    public List<Comment> hotComments;
    public String format;
    public boolean mCommentsHasNext = false;
    public List<Comment> mComments;
    public List<VideoSimple> mRecommends;

    /**
     * Creates the list the first time it is needed, then appends, so repeated calls add up across
     * pages. Passing a null list throws a NullPointerException from addAll.
     */
    public void addComments(List<Comment> comments) {
        if (mComments == null) {
            mComments = new LinkedList<>();
        }
        mComments.addAll(comments);
    }

    /**
     * Works the same as addComments: the list is created once, later cards are appended, and a
     * null argument throws.
     */
    public void addRecommends(List<VideoSimple> cards) {
        if (mRecommends == null) {
            mRecommends = new LinkedList<>();
        }
        mRecommends.addAll(cards);
    }
}
