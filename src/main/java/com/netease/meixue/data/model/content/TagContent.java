/*
 * Tag card that adds a subtitle and a background URL to ResourceContent.
 */
package com.netease.meixue.data.model.content;

public class TagContent extends ResourceContent {

    public String subTitle;

    public String backgroundUrl;
}
