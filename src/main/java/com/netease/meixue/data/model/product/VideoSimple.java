/*
 * Plain record of a video summary: id, title, cover URL, author, read count and a long duration.
 */
package com.netease.meixue.data.model.product;

import com.netease.meixue.data.model.User;

public class VideoSimple {

    public String id;

    public String title;

    public String coverUrl;

    public User author;

    public int readCount;

    public long duration;
}
