/*
 * One comment: text, time, author and target user, images, praise count and flag, an int status,
 * and the comment it replies to, nested as another CommentEntity.
 */
package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.ImageMedia;
import java.util.List;

public class CommentEntity {

    public String id;

    public String content;

    public long createTime;

    public UserEntity author;

    public UserEntity target;

    public List<ImageMedia> images;

    public long praiseCount;

    public boolean praised;

    public int status;

    public CommentEntity replyComment;
}
