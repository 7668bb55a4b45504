/*
 * One page of evaluation items, with a flag for more pages and the columns list.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class EvaluationPagination {

    public List<EvalItem> list;

    public boolean hasNext;

    public List<IdNamePair> columnList;
}
