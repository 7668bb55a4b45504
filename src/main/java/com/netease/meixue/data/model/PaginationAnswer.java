/*
 * One page of Answer items, with a total count and a hasNext flag.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PaginationAnswer {

    public int total;

    public boolean hasNext;
    
    public List<Answer> list;

}
