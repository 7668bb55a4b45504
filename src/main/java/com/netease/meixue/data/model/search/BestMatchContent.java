/*
 * Search result content that adds one best-match record to the fields it inherits from
 * ResourceContent.
 */
package com.netease.meixue.data.model.search;

import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.content.ResourceContent;

public class BestMatchContent extends ResourceContent {
    public SearchBestMatch bestMatch;
}
