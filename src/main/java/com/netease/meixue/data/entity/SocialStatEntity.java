/*
 * Per-resource counts of collects, praises, comments, follows, reads, shares, video plays and
 * second shares.
 */
package com.netease.meixue.data.entity;

public class SocialStatEntity {
    public int collectCount;
    public int praiseCount;
    public int commentCount;
    public int followCount;
    public int readCount;
    public int shareCount;
    public int videoPlayCount;
    public int secondShareCount;
}
