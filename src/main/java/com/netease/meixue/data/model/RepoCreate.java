package com.netease.meixue.data.model;

/**
 * Holds share info, an id and an int mode; the five constants name mode values 0 to 4, but nothing
 * here checks mode against them.
 */
public class RepoCreate {
    public static final int CREATE_REPO = 0;
    public static final int UPDATE_REPO = 1;
    public static final int CREATE_DRAFT = 2;
    public static final int UPDATE_DRAFT = 3;
    public static final int PUBLISH_DRAFT = 4;

    public ShareInfo shareInfo;
    public String id;
    public int mode;
}
