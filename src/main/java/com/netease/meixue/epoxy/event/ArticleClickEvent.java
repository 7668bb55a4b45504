package com.netease.meixue.epoxy.event;

import android.view.View;

/**
 * A tap on an article card: the article id, the card's position and the view tapped (may be
 * null). articleId is the same id under the name the knowledge page reads.
 */
public class ArticleClickEvent {
    public String id;
    public String articleId;
    public int position;
    public View sharedView;
    public String abtest;
    public String pvid;

    public ArticleClickEvent(String id, int position, View sharedView) {
        this.id = id;
        this.articleId = id;
        this.position = position;
        this.sharedView = sharedView;
    }
}
