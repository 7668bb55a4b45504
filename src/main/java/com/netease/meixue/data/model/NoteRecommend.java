/*
 * One page of recommended notes, with a total count and a hasNext flag.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class NoteRecommend {

    public int total;

    public boolean hasNext;

    public List<NoteSummary> list;
}
