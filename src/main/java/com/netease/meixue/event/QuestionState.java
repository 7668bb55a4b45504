/*
 * Tracks one question: a final id and content, plus mutable counts of votes, comments, favorites,
 * shares, views and likes, a rank and a dirty flag.
 */
package com.netease.meixue.event;

public class QuestionState {
    /**
     * Both fixed by the constructor and never reassigned.
     */
    private final int id;
    private final String content;

    private int votes;
    private int comments;
    private int favorites;
    private int shares;
    private int views;
    private int likes;

    private int rank;

    /**
     * Starts false, the Java default for a boolean field; only setDirty changes it.
     */
    private boolean dirty;

    public QuestionState(int id, String content) {
        this.id = id;
        this.content = content;

        // All six counts and the rank start at -1, not 0, so a zero set later stays
        // distinguishable from a value never set.
        this.votes = -1;
        this.comments = -1;
        this.favorites = -1;
        this.shares = -1;
        this.views = -1;
        this.likes = -1;
        this.rank = -1;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}
