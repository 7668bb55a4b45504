package com.netease.meixue.data.model;

import java.util.List;

/**
 * One page of repo items with a has-more flag and a total count.
 */
public class RepoCollection {
    public boolean hasNext;
    public int total;

    public List<RepoItem> list;
}
