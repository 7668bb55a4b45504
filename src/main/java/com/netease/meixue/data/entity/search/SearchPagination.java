package com.netease.meixue.data.entity.search;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.model.Pagination;

import java.util.List;

public class SearchPagination<T> extends Pagination<T> {

    public String phrase;
    public List<String> filterNames;
    public String price;
    /**
     * Gson reads either the type or the tabType key into this field.
     */
    @SerializedName(value = "type", alternate = "tabType")
    public int type;
    public List<T> recList;
}
