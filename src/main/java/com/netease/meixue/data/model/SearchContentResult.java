package com.netease.meixue.data.model;

import com.google.gson.JsonElement;
import com.netease.meixue.data.entity.search.SearchPagination;

public class SearchContentResult {
    public SearchBestMatch bestMatch;

    /**
     * Page items stay as JsonElement values and are not mapped to a model class here.
     */
    public SearchPagination<JsonElement> content;
}
