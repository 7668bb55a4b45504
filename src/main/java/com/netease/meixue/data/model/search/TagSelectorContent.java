/*
 * Search content that carries the list of filter strings a tag selector shows, on top of the
 * fields inherited from ResourceContent.
 */
package com.netease.meixue.data.model.search;

import com.netease.meixue.data.model.content.ResourceContent;

import java.util.List;

public class TagSelectorContent extends ResourceContent {

    public List<String> filters;
}
