/*
 * One page of simple video entries, with the total and whether another page follows.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class PaginationVideoSimpleEntity {
    public boolean hasNext;
    public List<VideoSimpleEntity> list;
    public int total;
}
