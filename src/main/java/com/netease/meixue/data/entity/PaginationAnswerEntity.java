/*
 * One page of answers, with the total and whether another page follows.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class PaginationAnswerEntity {
    public int total;
    public boolean hasNext;
    public List<AnswerEntity> list;
}
