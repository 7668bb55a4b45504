package com.netease.meixue.domain.model;

/**
 * Product series; id is a long, unlike the string ids of most models here.
 */
public class Series {
    public long id;
    public String zhName;
    public String enName;
}
