/*
 * A fixed, non-video item of the composed video flow, with a title, subtitle, background and
 * localUrl.
 */
package com.netease.meixue.data.model;

public class ComposeVideoFixed extends ComposeVideoData {

    public String id;

    public String title;

    public String subTitle;

    public String backgroundUrl;

    public String localUrl;
}
