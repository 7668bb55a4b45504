package com.netease.meixue.search.holder;

/**
 * The header row in front of the recommended results of a search (resType -7). Its text is the
 * resource id of the header item: the server's phrase, or the default label.
 */
public class SearchLinkModel extends SearchRecHeaderModel {

    @Override
    public SearchLinkModel id(long id) {
        super.id(id);
        return this;
    }

    public SearchLinkModel resourceId(String text) {
        this.text = text;
        return this;
    }
}
