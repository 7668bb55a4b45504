/*
 * Plain record of an image URL and a boolean noteImg flag.
 */
package com.netease.meixue.data.model.product;

public class CoverUrl {

    public String url;

    public boolean noteImg;

}
