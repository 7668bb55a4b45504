package com.netease.meixue.data.model;

import com.netease.meixue.data.model.product.Evaluation;
import java.util.List;

public class EvaluationPagination {

    public List<Evaluation> list;

    public boolean hasNext;

    public List<String> columnList;
}
