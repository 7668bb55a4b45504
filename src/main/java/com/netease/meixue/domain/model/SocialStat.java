/*
 * Social counters for one piece of content: praises, comments, collects, shares, second shares,
 * follows, reads and video plays.
 */
package com.netease.meixue.domain.model;

public class SocialStat {
    public int praiseCount;
    public int commentCount;
    public int collectCount;
    public int shareCount;
    public int followCount;
    public int readCount;
    public int secondShareCount;
    public int videoPlayCount;
}
