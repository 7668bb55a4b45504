/*
 * A ranking list's id, title, update period text and cover image URL.
 */
package com.netease.meixue.data.entity;

public class RankEntity {
    public String id;
    public String title;
    public String updatePeriod;
    public String coverUrl;
}
