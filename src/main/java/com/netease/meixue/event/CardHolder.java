/*
 * Bundles a card's title and position, both set by the constructor, with subtitle, image, link,
 * caption and View fields that stay null until assigned.
 */
package com.netease.meixue.event;

import android.view.View;

public class CardHolder {
    public String title;
    public int position;

    public String subtitle;

    public String image;

    public String link;

    public String caption;

    public View view;

    public CardHolder(String title, int position) {
        this.title = title;
        this.position = position;
    }
}
