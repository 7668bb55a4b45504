/*
 * Places one image at a position index, with the image given by the url, height and width in the
 * nested ImageInfo class.
 */
package com.netease.meixue.data.model;

public class LongShareImageModel {

    /**
     * position : 0
     * image : {"url":xx,"height":100,"width":100}
     */

    public int position;
    public ImageInfo image;


    public static class ImageInfo {
        /**
         * url : xx
         * height : 100
         * width : 100
         */

        public String url;
        public int height;
        public int width;
    }
}
