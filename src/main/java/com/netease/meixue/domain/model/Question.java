/*
 * Carries one question with its title and description, author, background image URL and text
 * color, counters, and tags. It also holds the current user's followed and answered flags, one
 * embedded answer, the id of the model question it references, and tracking fields.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Tag;

import com.netease.meixue.data.model.Answer;

import java.util.List;

public class Question {
    public SocialStat socialStat;
    public String id;
    /**
     * 文本背景图片Url
     */
    public String imageUrl;

    /**
     * 背景图上所显示文字的颜色
     */
    public String textColor;
    public ShareInfoMap shareInfoMap;
    public String title;
    public String description;
    public User author;
    public long createTime;
    public int answerCount;
    public boolean followed;
    /**
     * 当前用户是否回答过了
     */
    public boolean answered;
    public Answer answer;
    /**
     * 引用的范文问题
     */
    public String parentId;
    public String pvid;
    public String abtest;
    public List<Tag> tags;
}
