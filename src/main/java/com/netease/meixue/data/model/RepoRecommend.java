/*
 * Page of recommended repos with paging fields and pvid and abtest values for the whole page.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class RepoRecommend {
    public boolean hasNext;
    public int total;
    public String pvid;
    public String abtest;
    public List<Repo> list;
}
