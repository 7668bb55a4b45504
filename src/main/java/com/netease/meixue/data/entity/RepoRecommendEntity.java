/*
 * One page of recommended repos, with hasNext, total, pvid and abtest.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class RepoRecommendEntity {
    public List<RepoEntity> list;
    public boolean hasNext;
    public int total;
    public String pvid;
    public String abtest;
}
