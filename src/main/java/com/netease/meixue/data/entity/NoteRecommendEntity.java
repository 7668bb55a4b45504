/*
 * One page of recommended note summaries, with hasNext, total, and the abtest and pvid strings
 * that come with them.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class NoteRecommendEntity {
    public String abtest;
    public String pvid;
    public List<NoteSummaryEntity> list;
    public boolean hasNext;
    public int total;
}
