/*
 * Request to preview a set of image URLs, with current giving the index of the image to show
 * first.
 */
package com.netease.meixue.data.model.web;

public class H5PreViewImages {

    public String[] urls;

    public int current;
}
