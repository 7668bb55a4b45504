/*
 * One page of answers, with a total count and a hasNext flag.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Answer;

import java.util.List;

public class PaginationAnswer {

    public List<Answer> list;
    public int total;
    public boolean hasNext;

}
