package com.netease.meixue.data.model.content;

public class VideoContent extends ResourceContent {

    public String name;

    public int mode;

    public ResourceContentImage imageContent;
}
