/*
 * One page of recommended repos, with total, hasNext and tracking fields pvid and abtest.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class RepoRecommend {
    public List<Repo> list;
    public int total;
    public boolean hasNext;
    public String pvid;
    public String abtest;
}
