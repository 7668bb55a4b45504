package com.netease.meixue.data.model;

import com.netease.meixue.data.model.content.IResourceContent;

import java.util.List;

/**
 * Contents matched for search, with best match and filter names.
 */
public class SearchResourceContents extends BaseResourceContents<IResourceContent> {

    /**
     * Whether a recommend list is present.
     */
    public boolean hasRecommendList;

    public SearchBestMatch bestMatch;

    public List<String> filterNames;

    /**
     * bestMatch gets a new empty object rather than null, so it is never null after reset.
     * filterNames is only cleared when it exists and is never created here.
     */
    @Override
    public void reset() {
        super.reset();
        hasRecommendList = false;
        bestMatch = new SearchBestMatch();
        if (filterNames != null) {
            filterNames.clear();
        }
    }
}
