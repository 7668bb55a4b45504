/*
 * One page of video summaries, with a total count and a hasNext flag.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class PaginationVideoSimple {
    public boolean hasNext;
    public List<VideoSimple> list;
    public int total;
}
