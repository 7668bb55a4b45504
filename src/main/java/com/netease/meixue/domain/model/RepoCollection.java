/*
 * A total count and a list of repo items, each set on its own.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class RepoCollection {

    public int total;
    public List<RepoItem> list;

}
