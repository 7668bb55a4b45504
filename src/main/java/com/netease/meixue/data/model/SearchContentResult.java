package com.netease.meixue.data.model;

import com.google.b.l;
import com.netease.meixue.data.entity.search.SearchPagination;

public class SearchContentResult {
    public SearchBestMatch bestMatch;

    /**
     * Page items stay as l values and are not mapped to a model class here.
     */
    public SearchPagination<l> content;
}
