/*
 * One page of plain String items, with a total count and a hasNext flag.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PaginationString {

    public int total;

    public boolean hasNext;

    public List<String> list;

}
