/*
 * Request data for posting a comment: target resType and resId, text content and attached images.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class PostCommentData {
    
    public String commentId;

    public int resType;

    public String resId;

    public String content;

    public List<ImageMedia> images;

}
