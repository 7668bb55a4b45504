package com.netease.meixue.data.model.tag;

/**
 * Plain holder for a knowledge entry's id, title and cover image URL.
 */
public class KnowledgeInfo {
    public String id;
    public String title;
    public String coverImg;
}
