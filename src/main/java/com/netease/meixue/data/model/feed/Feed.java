/*
 * Base record that the comment, repo, user and video feed types extend: an id, an int resType,
 * title, name and content strings, and a UserSummary author.
 */
package com.netease.meixue.data.model.feed;

import com.netease.meixue.data.model.UserSummary;

/**
 * A resource a dynamic, comment or notice points at; resType tells its kind.
 */
public class Feed {

    public String id;

    /**
     * This is only a number; nothing in this class checks it against the concrete subclass, so,
     * for example, a RepoFeed can carry any resType value.
     */
    public int resType;

    public String title;

    public String name;

    public String content;

    /**
     * The reference is stored as given, so the author object is shared with whoever passed it in.
     */
    public UserSummary author;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserSummary getAuthor() {
        return author;
    }

    public void setAuthor(UserSummary author) {
        this.author = author;
    }
}
