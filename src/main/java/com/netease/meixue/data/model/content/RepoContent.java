package com.netease.meixue.data.model.content;

public class RepoContent extends ResourceContent {

    public int coverImageSource;
}
