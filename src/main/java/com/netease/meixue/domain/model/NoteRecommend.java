/*
 * One page of recommended note summaries, with a total count and a hasNext flag.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class NoteRecommend {
    public List<NoteSummary> list;
    public int total;
    public boolean hasNext;
}
