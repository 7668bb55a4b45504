/*
 * Plain mutable holder for six public int counters, each starting at 0.
 */
package com.netease.meixue.data.request;

public class UserCountsHolder {


    public int followerCount;

    public int followingCount;

    public int postCount;

    public int likeCount;

    public int collectCount;

    public int commentCount;

}
