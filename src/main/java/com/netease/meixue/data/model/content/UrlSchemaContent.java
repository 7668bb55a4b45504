/*
 * Card that adds a subtitle, a background URL and a local URL to ResourceContent.
 */
package com.netease.meixue.data.model.content;

public class UrlSchemaContent extends ResourceContent {

    public String subTitle;

    public String backgroundUrl;

    public String localUrl;
}
